// Stand-in for Play-services measurement's component host (internal, not a public API).
package unnamed;

public interface MeasurementHost extends MeasurementContext {
    void flush();

    EventManager getEventManager();

    TaskScheduler getScheduler();

    MeasurementConfig getAppConfig();

    StorageManager getStorage();

    DataManager getDataManager();
}
