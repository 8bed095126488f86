// Stand-in for Play-services measurement's logger (internal, not a public API): error() is its error channel.
package unnamed;

public interface MeasurementLogger {
    Channel error();

    interface Channel {
        void log(String message);

        void log(String message, Object arg);
    }
}
