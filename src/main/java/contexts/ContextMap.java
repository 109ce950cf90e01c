package contexts;

/**
 * A caller's map of context entries, each looked up by its key.
 */
public interface ContextMap {
    /**
     * Returns the entry stored under key, or null when there is none.
     */
    Element get(Key key);

    interface Key {
    }

    /**
     * An entry of the map. An entry may serve as the key it is stored under.
     */
    interface Element extends Key {
    }
}
