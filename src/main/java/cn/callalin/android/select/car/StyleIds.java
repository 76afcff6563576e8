/*
 * Holds style ids; SelectCar.showSelectPopup passes dialog as the theme of its popup Dialog.
 */
package cn.callalin.android.select.car;

public final class StyleIds {
    public final static int AppTheme=0x7f0b0002;
    public final static int AppBaseTheme=0x7f0b0001;
    public final static int full_screen_dialog=0x7f0b000c;
    public final static int dialog = 0x7f0b000a;
}
