package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Forwards every call to the host given at construction and holds no state of its own. The host
 * passes Preconditions.checkNotNull before it is stored.
 */
public class MeasurementDelegate implements MeasurementContext {

    public final MeasurementHost delegate;

    public MeasurementDelegate(MeasurementHost delegate) {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    public void flush() {
        this.delegate.flush();
    }

    @Override
    public SessionHandler getSessionHandler() {
        return delegate.getSessionHandler();
    }

    /**
     * The session calls fetch getSessionHandler() from the host on every use, so they act on
     * whatever object the host returns at that moment.
     */
    public void startSession() {
        this.delegate.getSessionHandler().beginSession();
    }

    @Override
    public MeasurementLogger getLogger() {
        return delegate.getLogger();
    }

    public void endSession() {
        this.delegate.getSessionHandler().finishSession();
    }

    @Override
    public TimeSource getTimeSource() {
        return delegate.getTimeSource();
    }

    public EventManager getEventManager() {
        return this.delegate.getEventManager();
    }

    @Override
    public Context getContext() {
        return delegate.getContext();
    }

    public TaskScheduler getScheduler() {
        return this.delegate.getScheduler();
    }

    public MeasurementConfig getAppConfig() {
        return this.delegate.getAppConfig();
    }

    public StorageManager getStorage() {
        return this.delegate.getStorage();
    }

    public DataManager getDataManager() {
        return this.delegate.getDataManager();
    }

    @Override
    public MeasurementSettings getSettings() {
        return delegate.getSettings();
    }

}
