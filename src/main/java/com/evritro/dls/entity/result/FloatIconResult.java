/*
 * Wraps the floating icon answer. MeFragment shows the icon only when data is present and has a
 * non-empty image, and stores the link for taps.
 */
package com.evritro.dls.entity.result;

/**
 * The floating icon's details: its image and the link it opens.
 */
public class FloatIconResult {

    private FloatIcon data;

    public FloatIcon getData() {
        return data;
    }

    public void setData(FloatIcon data) {
        this.data = data;
    }

    /**
     * The link may be empty while the image is set; the icon then shows, but taps open nothing.
     */
    public static class FloatIcon {
        private String image;
        private String link;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
