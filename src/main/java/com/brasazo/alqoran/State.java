package com.brasazo.alqoran;

/**
 * One row of the sura list, as MainActivity's setInitialData builds it.
 */
public class State {

    private int titleRes;
    private String arabicName;
    private int pictureRes;
    private String infoLine;
    private int playIconRes;
    /**
     * The str_ar string that the row's text link hands to TextSuraActivity.
     */
    private int textArRes;
    /**
     * Label of the row's text link (str_kir1).
     */
    private int kirRes;
    /**
     * tarjRes, the label of a translation (str_tarj1), is not shown in the row.
     */
    public State(int titleRes, String arabicName, int pictureRes, String infoLine, int playIconRes,
                 int textArRes, int kirRes, int tarjRes) {
        this.titleRes = titleRes;
        this.arabicName = arabicName;
        this.pictureRes = pictureRes;
        this.infoLine = infoLine;
        this.playIconRes = playIconRes;
        this.textArRes = textArRes;
        this.kirRes = kirRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public String getArabicName() {
        return arabicName;
    }

    public int getPictureRes() {
        return pictureRes;
    }

    public String getInfoLine() {
        return infoLine;
    }

    public int getPlayIconRes() {
        return playIconRes;
    }

    public int getTextArRes() {
        return textArRes;
    }

    public int getKirRes() {
        return kirRes;
    }
}
