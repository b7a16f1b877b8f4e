package unnamed;

/**
 * Owner notified by an ItemData; it declares no methods.
 */
public interface Listener {
}
