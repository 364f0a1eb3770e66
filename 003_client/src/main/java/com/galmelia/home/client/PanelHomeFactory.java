/*
 * Extends the core panel factory with the home-level panels and a cached company profile. The
 * theme and current immobilization forms are built lazily here. The other home panels come from
 * abstract getters that a concrete subclass supplies. getPanelNoReset first asks the core factory,
 * then replaces the result for the home constants it handles. The profile is read once through a
 * ProfileService proxy from SrmiFactory, unless setProfile supplies it first. getInstance casts
 * the core singleton, so that singleton must be a subclass of this class.
 */
package com.galmelia.home.client;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.client.currentimmobilization.PanelHomeCurrentImmobilization;
import com.galmelia.home.client.expenditure.expenditure.PanelHomeExpenditure1;
import com.galmelia.home.client.follow.PanelHomeFollowEntitled;
import com.galmelia.home.client.income.income.PanelHomeIncome1;
import com.galmelia.home.client.scoreboard.menu.PanelHomeScoreboardMenu;
import com.galmelia.home.client.theme.PanelHomeTheme;
import com.galmelia.home.entity.profile.Profile;
import com.galmelia.home.service.profile.ProfileService;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Panel factory of the home level: its panels and the company profile.
 */
public abstract class PanelHomeFactory extends PanelCoreFactory {

    private static final Logger LOG = Logger.getLogger(PanelHomeFactory.class.getName());
    /**
     * Null both before loading and when the server returns no profile; profileLoaded tells the two
     * apart.
     */
    private Profile profile;
    /**
     * Set only after a successful read or a setProfile call.
     */
    private boolean profileLoaded;
    /**
     * Built on first request and then reused, so the form keeps its state between displays.
     */
    private PanelHomeTheme thePanelHomeTheme;
    private PanelHomeCurrentImmobilization thePanelHomeCurrentImmobilization;

    /**
     * Throws ClassCastException if the core singleton is not a PanelHomeFactory subclass.
     */
    public static PanelHomeFactory getInstance() {
        return (PanelHomeFactory) PanelCoreFactory.getInstance();
    }

    /**
     * @return the profile of the company, read from the server on first use (null while none is
     * saved)
     */
    public Profile getProfile() {
        // Tests the flag rather than the profile, so a null profile from the server is not fetched
        // again on every call.
        if (!profileLoaded) {
            try {
                // The proxy is built from the raw interface class, hence the unchecked cast to the
                // Profile-typed service.
                ProfileService<Profile> profileService = (ProfileService<Profile>) SrmiFactory
                        .getSrmiServiceFactory().createService(ProfileService.class);
                profile = profileService.getProfile();
                // Reached only when getProfile returned, so after a failure the flag stays false
                // and the next call retries.
                profileLoaded = true;
            } catch (Exception ex) {
                // A failure is logged and swallowed, and the caller gets the current value, null
                // on the first failure.
                LOG.log(Level.WARNING, "profile", ex);
            }
        }
        return profile;
    }

    /**
     * Marks the profile as loaded, so a later getProfile never asks the server, even when null is
     * passed.
     */
    public void setProfile(Profile profile) {
        this.profile = profile;
        this.profileLoaded = true;
    }

    public PanelHomeTheme getPanelHomeTheme() {
        if (thePanelHomeTheme == null) {
            thePanelHomeTheme = new PanelHomeTheme();
        }
        return thePanelHomeTheme;
    }

    /**
     * Same lazy single instance pattern as the theme form.
     */
    public PanelHomeCurrentImmobilization getPanelHomeCurrentImmobilization() {
        if (thePanelHomeCurrentImmobilization == null) {
            thePanelHomeCurrentImmobilization = new PanelHomeCurrentImmobilization();
        }
        return thePanelHomeCurrentImmobilization;
    }

    /**
     * The remaining home panels are supplied by a concrete subclass; getPanelNoReset dispatches to
     * them.
     */
    public abstract PanelHomeIncome1 getPanelHomeIncome1();

    public abstract PanelHomeExpenditure1 getPanelHomeExpenditure1();

    public abstract AbstractPanel getPanelHomeActivation();

    public abstract AbstractPanel getPanelHomeTaxeMenu();

    public abstract PanelHomeFollowEntitled<?> getPanelHomeFollowTheme();

    public abstract PanelHomeFollowEntitled<?> getPanelHomeFollowCurrentImmobilization();

    public abstract PanelHomeScoreboardMenu getPanelHomeScoreboardMenu();

    public abstract AbstractPanel getPanelHomeBddMenu();

    public abstract AbstractPanel getPanelHomeExpenditureMenu();

    public abstract PanelHomeFollowEntitled<?> getPanelHomeFollowTier();

    public abstract PanelHomeFollowEntitled<?> getPanelHomeFollowVat();

    public abstract PanelHomeFollowEntitled<?> getPanelHomeFollowNature();

    public abstract PanelHomeFollowEntitled<?> getPanelHomeFollowCategory();

    public abstract PanelHomeFollowEntitled<?> getPanelHomeFollowSubCategory();

    /**
     * Maps the home constants to their getters; the other constants map to no panel.
     */
    @Override
    public AbstractPanel getPanelNoReset(PanelCoreInterfaceEnum panelEnum) {
        // Starting from the core result keeps core constants resolvable; the home cases below
        // overwrite it.
        AbstractPanel panel = super.getPanelNoReset(panelEnum);
        // Constants of other enums skip the switch and keep the core factory's panel.
        if (panelEnum instanceof PanelHomeEnum) {
            switch ((PanelHomeEnum) panelEnum) {
                case PanelHomeActivation:
                    panel = getPanelHomeActivation();
                    break;
                case PanelHomeBddMenu:
                    panel = getPanelHomeBddMenu();
                    break;
                case PanelHomeCurrentImmobilization:
                    panel = getPanelHomeCurrentImmobilization();
                    break;
                case PanelHomeExpenditure1:
                    panel = getPanelHomeExpenditure1();
                    break;
                case PanelHomeExpenditureMenu:
                    panel = getPanelHomeExpenditureMenu();
                    break;
                case PanelHomeFollowCategory:
                    panel = getPanelHomeFollowCategory();
                    break;
                case PanelHomeFollowCurrentImmobilization:
                    panel = getPanelHomeFollowCurrentImmobilization();
                    break;
                case PanelHomeFollowNature:
                    panel = getPanelHomeFollowNature();
                    break;
                case PanelHomeFollowSubCategory:
                    panel = getPanelHomeFollowSubCategory();
                    break;
                case PanelHomeFollowTheme:
                    panel = getPanelHomeFollowTheme();
                    break;
                case PanelHomeFollowTier:
                    panel = getPanelHomeFollowTier();
                    break;
                case PanelHomeFollowVat:
                    panel = getPanelHomeFollowVat();
                    break;
                case PanelHomeIncome1:
                    panel = getPanelHomeIncome1();
                    break;
                case PanelHomeScoreboardMenu:
                    panel = getPanelHomeScoreboardMenu();
                    break;
                case PanelHomeTheme:
                    panel = getPanelHomeTheme();
                    break;
                case PanelHomeTaxeMenu:
                    panel = getPanelHomeTaxeMenu();
                    break;
                // Home constants without a case, such as PanelHomeMenu or PanelHomeProfile, keep
                // the core factory's result.
                default:
                    break;
            }
        }
        return panel;
    }

    /**
     * The activation panel is shown without a profile.
     */
    @Override
    public boolean ignorePanel(PanelCoreInterfaceEnum panelEnum) {
        // Adds the activation panel to the panels the core factory already ignores.
        return super.ignorePanel(panelEnum) || panelEnum == PanelHomeEnum.PanelHomeActivation;
    }
}
