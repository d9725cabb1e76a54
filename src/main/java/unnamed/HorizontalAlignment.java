package unnamed;

/** A basic way to describe horizontal alignments. */
public interface HorizontalAlignment {

    /** Left alignment */
    int LEFT = 0;

    /** Center alignment */
    int CENTER = 1;

    /** Right alignment */
    int RIGHT = 2;

}
