// Stand-in for Play-services measurement's settings (internal type; nothing here reads it).
package unnamed;

public interface MeasurementSettings {
}
