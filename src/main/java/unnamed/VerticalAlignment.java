package unnamed;

/** A basic way to describe vertical alignments. */
public interface VerticalAlignment {

    /** Top alignment */
    int TOP = 0;

    /** Center alignment */
    int CENTER = 1;

    /** Bottom alignment */
    int BOTTOM = 2;

}
