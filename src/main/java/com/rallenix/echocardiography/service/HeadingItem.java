package com.rallenix.echocardiography.service;

/**
 * One topic card of MainActivityDuo: the section abbreviation it is filtered by, its title, the
 * FRAGMENT_VALUE that opens it, and its colours and images for the light and dark themes.
 */
public class HeadingItem {

    private final String mAbbreviation;
    private final String mTitle;
    private String mSubtitle;
    private final int mNumberFragment;
    private final String mColorLight;
    private final String mColorDark;
    private int mImageResLight;
    private int mImageResDark;

    public HeadingItem(String abbreviation, String title, int numberFragment, String colorLight, String colorDark) {
        mAbbreviation = abbreviation;
        mTitle = title;
        mNumberFragment = numberFragment;
        mColorLight = colorLight;
        mColorDark = colorDark;
    }

    public String getAbbreviation() {
        return mAbbreviation;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public int getNumberFragment() {
        return mNumberFragment;
    }

    public String getColorLight() {
        return mColorLight;
    }

    public String getColorDark() {
        return mColorDark;
    }

    public int getImageResLight() {
        return mImageResLight;
    }

    public void setImageResLight(int imageResLight) {
        mImageResLight = imageResLight;
    }

    public int getImageResDark() {
        return mImageResDark;
    }

    public void setImageResDark(int imageResDark) {
        mImageResDark = imageResDark;
    }
}
