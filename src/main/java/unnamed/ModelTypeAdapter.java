package unnamed;

/**
 * Empty interface. It declares no members for implementers.
 */
public interface ModelTypeAdapter {
	
}
