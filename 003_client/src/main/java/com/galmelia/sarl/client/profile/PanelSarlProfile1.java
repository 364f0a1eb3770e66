/*
 * Swing form for editing a SARL company profile, with identity fields, a photo and phone numbers,
 * and address and contact fields laid out in three groups. setField fills the widgets from a
 * profile and creates any missing contact, address or coordinate objects first. getField copies
 * the widgets back into that same profile object, mirrors name, photo and address into its tier
 * record, and publishes the result to PanelSarlFactory. reset clears the widgets and marks the
 * panel as loading, then fetches the stored profile on a background worker and hands it to
 * setField. The profile field is the state shared by setField, getField and setSuccessfully. The
 * remaining getters give the persist base class its service, title and target panels.
 */
package com.galmelia.sarl.client.profile;

import com.galmelia.ae.client.profile.model.ModelActivityType;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractpanel.KeyMapping;
import com.galmelia.core.client.authentificator.InfoUserServiceFactory;
import com.galmelia.core.client.panelutil.PanelCoreChoiceComboBox;
import com.galmelia.core.client.panelutil.PanelCoreChoiceImage;
import com.galmelia.core.client.panelutil.PanelCoreChoicePeriod;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCorePersist;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.GalmeliaSwingWorker;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Result;
import com.galmelia.core.service.PersistService;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.entity.address.Address;
import com.galmelia.home.entity.contact.Contact;
import com.galmelia.home.entity.coordinate.Coordinate;
import com.galmelia.home.entity.logo.Logo;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.tier.Tier;
import com.galmelia.home.entity.tier.model.TiersType;
import com.galmelia.sarl.client.PanelSarlEnum;
import com.galmelia.sarl.client.PanelSarlFactory;
import com.galmelia.sarl.client.profile.model.ModelLinkProfile;
import com.galmelia.sarl.client.profile.model.ModelSarlLegalFormType;
import com.galmelia.sarl.client.services.profile.SarlProfileFactory;
import com.galmelia.sarl.entity.profile.SarlProfile;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.IOException;

/**
 * Saves SarlProfile objects through the service returned by getPersistService, with panel
 * navigation supplied by the enum getters at the end of the class.
 */
public class PanelSarlProfile1 extends PanelCorePersist<SarlProfile> {

    /**
     * The profile being edited. setField sets it, or creates a blank one; getField mutates it in
     * place; setSuccessfully republishes it after a save.
     */
    private SarlProfile profile;
    private PanelCoreChoiceTextField denomination = null;
    private PanelCoreChoiceTextField responsible = null;
    private PanelCoreChoiceImage photo = null;
    private PanelCoreChoiceTextField phone = null;
    private PanelCoreChoiceTextField gsm = null;
    private PanelCoreChoiceTextField fax = null;
    private PanelCoreChoiceTextField addressChoice = null;
    private PanelCoreChoiceTextField complement = null;
    private PanelCoreChoiceTextField postalCode = null;
    private PanelCoreChoiceTextField city = null;
    private PanelCoreChoiceTextField country = null;
    private PanelCoreChoiceTextField email = null;
    private PanelCoreChoiceTextField webSite = null;
    private PanelCoreChoicePeriod dateCreation;
    private PanelCoreChoiceComboBox activityType;
    private PanelCoreChoiceComboBox sarlLegalFormType;
    private PanelCoreChoiceTextField siret = null;
    private PanelCoreChoiceTextField siren = null;

    public PanelSarlProfile1() {
        super(true, true);
        // Built before siret because siret's key handler writes into this field. Its text is
        // always derived from the SIRET, and getField never copies it into the profile.
        siren = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("siren"),
                false, false, false);
        siret = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("siret")) {
            // Fires on each key release in the SIRET field, so the SIREN display follows typing.
            // Typing the ninth digit fills it, and deleting back below nine digits empties it.
            public void jTextFieldKeyReleased() {
                siren.getjTextField().setText(getSiren());
            }
        };
        activityType = new PanelCoreChoiceComboBox(MessageFactory.getMessageService().getBundleStructure("activity"),
                true);
        sarlLegalFormType = new PanelCoreChoiceComboBox(MessageFactory.getMessageService().getBundleStructure("legal.form"));
        dateCreation = new PanelCoreChoicePeriod(MessageFactory.getMessageService().getBundleStructure("date.create"), true);
        denomination = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("name"),
                true, false);
        responsible = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("responsible"));
        photo = new PanelCoreChoiceImage(MessageFactory.getMessageService().getBundleStructure("avatar"), false, true);
        phone = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("phone"),
                false, false, true, true);
        gsm = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("gsm"),
                false, false, true, true);
        fax = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("fax"),
                false, false, true, true);
        addressChoice = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("address"));
        complement = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("address+"));
        postalCode = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("postal.code"));
        city = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("city"));
        country = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("country"));
        email = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("email"));
        webSite = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("web.site"));
        // The groups appear in array order: bordered identity fields, then photo and phone
        // numbers, then bordered address and web fields. Each component array sets the field order
        // inside its group.
        super.init(null, new PanelCoreGridBagLayout[]{
                    new PanelCoreGridBagLayout().addCmpBorder(new Component[]{denomination, activityType, responsible,
                    sarlLegalFormType, dateCreation, siret, siren}),
                    new PanelCoreGridBagLayout().addCmp(new Component[]{photo, phone, fax, gsm}),
                    new PanelCoreGridBagLayout().addCmpBorder(new Component[]{addressChoice, complement, postalCode,
                    city, country, email, webSite})});
        // Each mapping links an error key to a message key and to the error label of one field.
        // City gets two keys with different messages, and both show on the same label. The
        // responsible field reports under the key "error.last.name".
        super.setShowError(new KeyMapping[]{new KeyMapping("error.date.creation", "error.date", dateCreation.getjLabelError()),
                    new KeyMapping("error.denomination", "error.obligatory.size", denomination.getjLabelError()),
                    new KeyMapping("error.last.name", "error.obligatory.size", responsible.getjLabelError()),
                    new KeyMapping("error.complement", "error.obligatory.max", complement.getjLabelError()),
                    new KeyMapping("error.address", "error.obligatory.max", addressChoice.getjLabelError()),
                    new KeyMapping("error.city", "error.obligatory.max", city.getjLabelError()),
                    new KeyMapping("error.city.1", "error.obligatory", city.getjLabelError()),
                    new KeyMapping("error.postal.code.1", "error.obligatory", postalCode.getjLabelError()),
                    new KeyMapping("error.country", "error.obligatory.max", country.getjLabelError()),
                    new KeyMapping("error.phone", "error.obligatory.max", phone.getjLabelError()),
                    new KeyMapping("error.gsm", "error.obligatory.max", gsm.getjLabelError()),
                    new KeyMapping("error.fax", "error.obligatory.max", fax.getjLabelError()),
                    new KeyMapping("error.email", "error.obligatory.max", email.getjLabelError()),
                    new KeyMapping("error.web.site", "error.obligatory.max", webSite.getjLabelError())});
        // These models fill the combo boxes. setField and getField use the same models to convert
        // between the profile's enum values and the displayed strings, so both directions must use
        // one model instance.
        ModelActivityType.getInstance().setComboBox(activityType.getjComboBox());
        ModelSarlLegalFormType.getInstance().setComboBox(sarlLegalFormType.getjComboBox());
        // Phone, fax and gsm all get the PHONE image on their title buttons; email gets MAIL and
        // the creation date gets CALENDAR.
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.PHONE,
                fax.getjButtonTitle(), StyleConstants.imageButtonChoice, BorderLayout.CENTER, BorderLayout.WEST);
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.PHONE,
                gsm.getjButtonTitle(), StyleConstants.imageButtonChoice, BorderLayout.CENTER, BorderLayout.WEST);
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.PHONE,
                phone.getjButtonTitle(), StyleConstants.imageButtonChoice, BorderLayout.CENTER, BorderLayout.WEST);
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.MAIL,
                email.getjButtonTitle(), StyleConstants.imageButtonChoice, BorderLayout.CENTER, BorderLayout.WEST);
        PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CALENDAR,
                dateCreation.getjButtonTitle(), StyleConstants.imageButtonChoice, BorderLayout.CENTER, BorderLayout.WEST);
    }

    // The SIREN is the first nine digits of the SIRET, spaces ignored.
    private String getSiren() {
        String siretValue = siret.getjTextField().getText();
        // Spaces are stripped before both the length test and the cut. For example, "123 456 789
        // 00012" becomes 14 digits and yields "123456789". "12345 678" leaves only 8 characters
        // and yields "". A null text also yields "".
        return siretValue != null && siretValue.replaceAll(" ", "").length() > 8
                ? siretValue.replaceAll(" ", "").substring(0, 9) : "";
    }

    /**
     * Returns whatever profile setField or getField last set. It is null until one of them has
     * run.
     */
    public SarlProfile getSarlProfile() {
        return profile;
    }

    public PanelCoreInterfaceEnum getFirstLink() {
        return PanelCoreEnum.PanelMenu;
    }

    @Override
    public void setField(SarlProfile sarlProfile) {
        // Update mode is switched on for a supplied profile. A null argument turns it back off and
        // starts from a new, empty SarlProfile.
        profile = sarlProfile;
        super.setUpdateMode(true);
        if (profile == null) {
            super.setUpdateMode(false);
            profile = new SarlProfile();
        }
        // Creates the nested objects so the chained getters below cannot hit null. The tier is not
        // created here; only getField creates it.
        if (profile.getContact() == null) {
            profile.setContact(new Contact());
        }
        if (profile.getContact().getAddress() == null) {
            profile.getContact().setAddress(new Address());
        }
        if (profile.getContact().getAddress().getCoordinate() == null) {
            profile.getContact().getAddress().setCoordinate(new Coordinate());
        }
        siret.getjTextField().setText(profile.getSiret());
        // setText raises no key events, so siret's key handler does not run here, and the SIREN
        // has to be derived explicitly after the SIRET is set.
        siren.getjTextField().setText(getSiren());
        // The enum value is turned into its display string through the model before it is selected
        // in the combo.
        activityType.getjComboBox().setSelectedItem(ModelActivityType.getInstance().getString(profile.getActivityType()));
        sarlLegalFormType.getjComboBox().setSelectedItem(ModelSarlLegalFormType.getInstance().getString(profile.getSarlLegalFormType()));
        denomination.getjTextField().setText(profile.getDenomination());
        dateCreation.setDate(profile.getDateCreation());
        photo.setIcon(ToolsCommon.getInstance().getIcon(profile.getContact().getPhoto()));
        responsible.getjTextField().setText(profile.getResponsible());
        addressChoice.getjTextField().setText(profile.getContact().getAddress().getAddress());
        complement.getjTextField().setText(profile.getContact().getAddress().getComplement());
        // The address stores the postal code as a number, so it is converted to text for the
        // field.
        postalCode.getjTextField().setText(ToolsCommon.getInstance().convertToString(profile.getContact().getAddress().getPostalCode()));
        city.getjTextField().setText(profile.getContact().getAddress().getCity());
        country.getjTextField().setText(profile.getContact().getAddress().getCountry());
        phone.getjTextField().setText(
                profile.getContact().getAddress().getCoordinate().getPhone());
        gsm.getjTextField().setText(
                profile.getContact().getAddress().getCoordinate().getGsm());
        fax.getjTextField().setText(
                profile.getContact().getAddress().getCoordinate().getFax());
        email.getjTextField().setText(
                profile.getContact().getAddress().getCoordinate().getEmail());
        webSite.getjTextField().setText(
                profile.getContact().getAddress().getCoordinate().getWebSite());
    }

    @Override
    public SarlProfile getField() {
        // Clears the error labels left by an earlier attempt before the values are collected
        // again.
        resetError();
        if (profile == null) {
            profile = new SarlProfile();
        }
        if (profile.getContact() == null) {
            profile.setContact(new Contact());
        }
        // The tier and its logo are created only on this path. A profile that was never read back
        // here has no tier.
        if (profile.getTiers() == null) {
            profile.setTiers(new Tier());
        }
        if (profile.getTiers().getLogo() == null) {
            profile.getTiers().setLogo(new Logo());
        }
        if (profile.getContact().getAddress() == null) {
            profile.getContact().setAddress(new Address());
        }
        if (profile.getContact().getAddress().getCoordinate() == null) {
            profile.getContact().getAddress().setCoordinate(new Coordinate());
        }
        if (profile.getTiers().getAddress() == null) {
            profile.getTiers().setAddress(new Address());
        }
        if (profile.getTiers().getAddress().getCoordinate() == null) {
            profile.getTiers().getAddress().setCoordinate(new Coordinate());
        }
        try {
            // If the icon cannot be converted to bytes, an error message is shown and the contact
            // keeps its previous photo. The rest of the form is still copied.
            profile.getContact().setPhoto(ToolsCommon.getInstance().getBytes(photo.getIcon()));
        } catch (IOException ex) {
            MessageFactory.getMessageService().showMessageErrorException("error.image", PanelSarlProfile1.class,
                    new ErrorException(ex));
        }
        profile.setSiret(siret.getjTextField().getText());
        profile.setActivityType(ModelActivityType.getInstance().
                getEnum(activityType.getjComboBox().getSelectedItem()));
        profile.setSarlLegalFormType(ModelSarlLegalFormType.getInstance().
                getEnum(sarlLegalFormType.getjComboBox().getSelectedItem()));
        profile.setDenomination(denomination.getjTextField().getText());
        // The denomination is stored three times: as the profile's denomination, as the contact's
        // first name, and as the tier name further down.
        profile.getContact().setFirstName(denomination.getjTextField().getText());
        profile.setDateCreation(dateCreation.getDate());
        profile.setResponsible(responsible.getjTextField().getText());
        profile.getContact().getAddress().setCity(city.getjTextField().getText());
        profile.getContact().getAddress().setCountry(country.getjTextField().getText());
        // The postal code text is parsed to an Integer and stored as an int on the address.
        profile.getContact().getAddress().setPostalCode(ToolsCommon.getInstance().convertToNumber(
                postalCode.getjTextField().getText(), Integer.class).intValue());
        profile.getContact().getAddress().setAddress(addressChoice.getjTextField().getText());
        profile.getContact().getAddress().setComplement(complement.getjTextField().getText());
        profile.getContact().getAddress().getCoordinate().setEmail(email.getjTextField().getText());
        profile.getContact().getAddress().getCoordinate().setFax(fax.getjTextField().getText());
        profile.getContact().getAddress().getCoordinate().setGsm(gsm.getjTextField().getText());
        profile.getContact().getAddress().getCoordinate().setPhone(phone.getjTextField().getText());
        profile.getContact().getAddress().getCoordinate().setWebSite(webSite.getjTextField().getText());

        try {
            // The same icon is converted a second time so the tier's logo gets its own byte array,
            // with the same message-and-continue handling on failure.
            profile.getTiers().getLogo().setBytes(ToolsCommon.getInstance().getBytes(photo.getIcon()));
        } catch (IOException ex) {
            MessageFactory.getMessageService().showMessageErrorException("error.image", PanelSarlProfile1.class,
                    new ErrorException(ex));
        }
        // These tier attributes are fixed for every save: the TAXE part type, not public, and the
        // COMPANY tiers type.
        profile.getTiers().setPartType(PartType.TAXE);
        profile.getTiers().setPublic(false);
        profile.getTiers().setTierName(denomination.getjTextField().getText());
        profile.getTiers().setTiersType(TiersType.COMPANY);
        // The tier's own address and coordinate objects receive the same field values as the
        // contact's. When getField creates them above, they are separate objects, so later edits
        // to one do not reach the other.
        profile.getTiers().getAddress().setCity(city.getjTextField().getText());
        profile.getTiers().getAddress().setCountry(country.getjTextField().getText());
        profile.getTiers().getAddress().setPostalCode(ToolsCommon.getInstance().convertToNumber(
                postalCode.getjTextField().getText(), Integer.class).intValue());
        profile.getTiers().getAddress().setAddress(addressChoice.getjTextField().getText());
        profile.getTiers().getAddress().setComplement(complement.getjTextField().getText());
        profile.getTiers().getAddress().getCoordinate().setEmail(email.getjTextField().getText());
        profile.getTiers().getAddress().getCoordinate().setFax(fax.getjTextField().getText());
        profile.getTiers().getAddress().getCoordinate().setGsm(gsm.getjTextField().getText());
        profile.getTiers().getAddress().getCoordinate().setPhone(phone.getjTextField().getText());
        profile.getTiers().getAddress().getCoordinate().setWebSite(webSite.getjTextField().getText());
        // The profile is published here, before any save result is known. setSuccessfully
        // publishes it again once the save succeeds.
        PanelSarlFactory.getInstance().setProfile(profile);
        return profile;
    }

    @Override
    protected void setSuccessfully(Result result) {
        // After a successful save the profile is republished and the logged-in user's info is
        // refreshed, so other panels see the new name and data.
        super.setSuccessfully(result);
        PanelSarlFactory.getInstance().setProfile(profile);
        InfoUserServiceFactory.getInfoUserService().refreshInfo();
    }

    /**
     * Clears only the error labels of every field and leaves their contents as they are.
     */
    protected void resetError() {
        siren.resetError();
        siret.resetError();
        activityType.resetError();
        sarlLegalFormType.resetError();
        responsible.resetError();
        photo.resetError();
        city.resetError();
        country.resetError();
        email.resetError();
        fax.resetError();
        gsm.resetError();
        phone.resetError();
        postalCode.resetError();
        addressChoice.resetError();
        complement.resetError();
        webSite.resetError();
        denomination.resetError();
        dateCreation.resetError();
    }

    public void reset() {
        // Loading is switched on before the fetch starts and switched off in done(). SIRET, SIREN
        // and the two combos only have their errors cleared here; their contents are replaced when
        // setField runs in done().
        super.setLoad(true);
        siren.resetError();
        siret.resetError();
        activityType.resetError();
        sarlLegalFormType.resetError();
        responsible.reset();
        photo.reset();
        city.reset();
        country.reset();
        email.reset();
        fax.reset();
        gsm.reset();
        phone.reset();
        postalCode.reset();
        addressChoice.reset();
        complement.reset();
        webSite.reset();
        denomination.reset();
        dateCreation.reset();
        new GalmeliaSwingWorker<SarlProfile, Object>() {

            @Override
            protected SarlProfile doInBackground() throws Exception {
                // Runs off the event thread and fetches the currently stored profile from the
                // service.
                return SarlProfileFactory.getSarlProfileService().getProfile();
            }

            // Runs after the fetch. If the service lookup returns null, the form is filled from a
            // blank profile with update mode off. If the fetch fails with an ErrorException, a
            // message is shown instead and the form is not refilled. Loading is switched off on
            // every path.
            protected void done() {
                try {
                    if (SarlProfileFactory.getSarlProfileService() != null) {
                        setField(getSafe());
                    } else {
                        setField(null);
                    }
                } catch (ErrorException ex) {
                    MessageFactory.getMessageService().showMessageErrorException("error.get",
                            PanelSarlProfile1.class, ex);
                }
                setLoad(false);
            }
        }.execute();
    }

    /**
     * The enum under which this panel is registered; getTitle and the failure target both use it.
     */
    public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage() {
        return PanelSarlEnum.PanelSarlProfile1;
    }

    /**
     * After a successful save the user is sent to the main menu.
     */
    public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully() {
        return PanelCoreEnum.PanelMenu;
    }

    public AbstractModel getModelLinkStage() {
        return ModelLinkProfile.getInstance();
    }

    public PersistService<SarlProfile> getPersistService() {
        return SarlProfileFactory.getSarlProfileService();
    }

    /**
     * After a failed save the user stays on this same panel.
     */
    public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully() {
        return PanelSarlEnum.PanelSarlProfile1;
    }

    /**
     * The title is the display string that ModelLinkProfile holds for this panel's enum.
     */
    public String getTitle() {
        return getModelLinkStage().getString(getPanelHomeEnumLinkStage());
    }

    /**
     * No follow-up panel is defined.
     */
    public PanelCoreInterfaceEnum getPanelFollow() {
        return null;
    }

    /**
     * The next step of the profile sequence is PanelSarlProfile2.
     */
    public PanelCoreInterfaceEnum getPanelHomeEnumNextStage() {
        return PanelSarlEnum.PanelSarlProfile2;
    }
}
