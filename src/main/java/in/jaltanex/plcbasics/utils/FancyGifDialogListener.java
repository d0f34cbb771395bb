/*
 * Declares a single no-argument click callback for a dialog.
 */
package in.jaltanex.plcbasics.utils;

public interface FancyGifDialogListener {
    void OnClick();
}
