package layout.b4a.view;

/** One row of a RecyclerExpandableAdapter: the title shown, the description that opens under it, and their colours. */
public class ItemModel {
    /**
     * These are plain public fields, so any left unset stay null or 0.
     */
    public String Title, Description;
    public int TitleBackgroundColor, DescriptionBackgroundColor;
}
