/*
 * Lists the core-level images, each constant fixing the classpath path of a PNG under /pictures.
 * StyleCore.setImageButton loads that path as a resource and does nothing when the file is absent.
 */
package com.galmelia.core.client.style;

/**
 * Images of the core level.
 */
public enum ImageGalmeliaCoreEnum implements ImageGalmelia {

    ADD_2("/pictures/add_2.png"),
    CALENDAR("/pictures/calendar.png"),
    CONTACT("/pictures/contact.png"),
    CURRENCY("/pictures/currency.png"),
    FIND("/pictures/find.png"),
    HELP_2("/pictures/help_2.png"),
    MAIL("/pictures/mail.png"),
    PHONE("/pictures/phone.png"),
    POURCENT("/pictures/pourcent.png"),
    SET("/pictures/set.png");

    private String path;

    private ImageGalmeliaCoreEnum(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
