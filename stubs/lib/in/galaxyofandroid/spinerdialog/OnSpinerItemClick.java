package in.galaxyofandroid.spinerdialog;

/** Stand-in for the spinerdialog library (not served): the pick listener of {@link SpinnerDialog}. */
public interface OnSpinerItemClick {
    /** item is the picked text, position its index in the list the dialog was given. */
    void onClick(String item, int position);
}
