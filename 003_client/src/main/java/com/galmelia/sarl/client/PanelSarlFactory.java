/*
 * Builds and caches the Swing panels, menu bar, style and period selector for the SARL side of the
 * client, on top of the behaviour inherited from PanelAsFactory. Each getter creates its object on
 * the first call, stores it in a field and returns that same object on later calls, so a panel
 * keeps its state between visits until the factory is reset. getInstance keeps one static factory,
 * records its class and method name in PanelCoreFactory and registers it through setInstanceAs.
 * getPanelNoReset resolves a panel enum in three steps: it asks the superclass first, then
 * replaces that result for the SARL, home and core values it knows. Last, unless ignorePanel skips
 * the enum, it sends the user to the first profile panel while the profile is missing or is a
 * SarlProfile with no creation date.
 */
package com.galmelia.sarl.client;

import com.galmelia.ae.client.order.product.follow.list.PanelAeFollowProduct;
import com.galmelia.as.client.PanelAsFactory;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.panelutil.PanelCoreCopyPaste;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.sarl.client.category.follow.PanelSarlFollowCategory;
import com.galmelia.sarl.client.currentimmobilization.follow.PanelSarlFollowCurrentImmobilization;
import com.galmelia.sarl.client.expenditure.expenditure.PanelSarlExpenditure1;
import com.galmelia.sarl.client.expenditure.menu.PanelSarlExpenditureMenu;
import com.galmelia.sarl.client.immobilization.expendituredetailimmobilization.follow.list.PanelSarlFollowExpenditureDetailImmobilization;
import com.galmelia.sarl.client.immobilization.immobilization.PanelSarlImmobilization;
import com.galmelia.sarl.client.immobilization.immobilization.follow.list.PanelHomeFollowDegressiveImmobilization;
import com.galmelia.sarl.client.immobilization.immobilization.follow.list.PanelHomeFollowLinearImmobilization;
import com.galmelia.sarl.client.immobilization.immobilization.follow.list.PanelSarlFollowImmobilization;
import com.galmelia.sarl.client.immobilization.immobilizationlife.PanelSarlImmobilizationLife;
import com.galmelia.sarl.client.immobilization.immobilizationlife.follow.list.PanelSarlFollowImmobilizationLife;
import com.galmelia.sarl.client.income.income.PanelSarlIncome1;
import com.galmelia.sarl.client.menu.PanelSarlMenu;
import com.galmelia.sarl.client.nature.follow.PanelSarlFollowNature;
import com.galmelia.sarl.client.order.product.follow.list.PanelSarlFollowProduct;
import com.galmelia.sarl.client.panelutil.MenuBarSarl;
import com.galmelia.sarl.client.panelutil.PanelSarlCopyPaste;
import com.galmelia.sarl.client.panelutil.PanelSarlPeriod;
import com.galmelia.sarl.client.profile.PanelSarlProfile1;
import com.galmelia.sarl.client.profile.PanelSarlProfile2;
import com.galmelia.sarl.client.scoreboard.bdd.menu.PanelSarlBddMenu;
import com.galmelia.sarl.client.scoreboard.configuration.activation.PanelSarlActivation;
import com.galmelia.sarl.client.scoreboard.journalentries.journalvat.follow.list.PanelSarlFollowJournalVat;
import com.galmelia.sarl.client.scoreboard.journalentries.menu.PanelSarlJournalEntriesMenu;
import com.galmelia.sarl.client.scoreboard.menu.PanelSarlScoreboardMenu;
import com.galmelia.sarl.client.style.StyleSarl;
import com.galmelia.sarl.client.subcategory.follow.PanelSarlFollowSubCategory;
import com.galmelia.sarl.client.taxe.menu.PanelSarlTaxeMenu;
import com.galmelia.sarl.client.theme.follow.PanelSarlFollowTheme;
import com.galmelia.sarl.client.tiers.follow.PanelSarlFollowTiers;
import com.galmelia.sarl.client.vat.follow.list.PanelSarlFollowVat;
import com.galmelia.sarl.client.vatdeclaration.menu.PanelSarlVatDeclarationMenu;
import com.galmelia.sarl.client.vatdeclaration.setupvat.PanelSarlSetupVat;
import com.galmelia.sarl.client.vatdeclaration.vatdeclaration.PanelHomeVatDeclaration1;
import com.galmelia.sarl.client.vatdeclaration.vatdeclaration.PanelHomeVatDeclaration2;
import com.galmelia.sarl.client.vatdeclaration.vatdeclaration.declaration.PanelSarlFollowDeclarationDownPayment;
import com.galmelia.sarl.client.vatdeclaration.vatdeclaration.declaration.PanelSarlFollowDeclarationRealNormal;
import com.galmelia.sarl.client.vatdeclaration.vatdeclaration.declaration.PanelSarlFollowDeclarationSimplified;
import com.galmelia.sarl.client.vatdeclaration.vatdeclaration.follow.list.PanelSarlFollowVatDeclaration;
import com.galmelia.sarl.entity.profile.SarlProfile;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Subclass of PanelAsFactory. Its overridden getters narrow the return types to SARL panel
 * classes, and it adds getters for the immobilization, VAT declaration and profile panels, which
 * getPanelNoReset maps from PanelSarlEnum values. State is a set of instance fields holding cached
 * objects, plus one static field for the shared instance.
 */
public class PanelSarlFactory extends PanelAsFactory {

    /**
     * Cached style, built by getStyle on its first call and null until then.
     */
    private StyleSarl theStyleSarl;
    /**
     * One period panel shared by every caller of getPanelCorePeriod. Each call overwrites the
     * panel it is bound to, so the binding always reflects the most recent request.
     */
    private PanelSarlPeriod thePanelCorePeriod;
    /**
     * Target of every profile redirect in getPanelNoReset, and what PanelHomeProfile and
     * getPanelSarlProfile resolve to. It is built lazily by getPanelSarlProfile1.
     */
    private PanelSarlProfile1 thePanelSarlProfile1;
    private PanelSarlProfile2 thePanelSarlProfile2;
    private PanelSarlJournalEntriesMenu thePanelSarlJournalEntriesMenu;
    private PanelSarlFollowJournalVat thePanelSarlFollowJournalVat;
    private PanelSarlFollowSubCategory thePanelSarlFollowSubCategory;
    private PanelSarlFollowCategory thePanelSarlFollowCategory;
    private PanelSarlFollowNature thePanelSarlFollowNature;
    private PanelSarlFollowVat thePanelSarlFollowVat;
    private PanelSarlFollowTiers thePanelSarlFollowTiers;
    private PanelSarlImmobilizationLife thePanelSarlImmobilizationLife;
    private PanelSarlFollowImmobilizationLife thePanelSarlFollowImmobilizationLife;
    private PanelSarlFollowExpenditureDetailImmobilization thePanelSarlFollowExpenditureDetailImmobilization;
    private PanelSarlImmobilization thePanelSarlImmobilization;
    private PanelSarlFollowImmobilization thePanelSarlFollowImmobilization;
    private PanelSarlExpenditureMenu thePanelSarlExpenditureMenu;
    /**
     * Declared as PanelSarlFollowProduct, but getPanelAeFollowProduct returns it as
     * PanelAeFollowProduct. That assignment compiles only because PanelAeFollowProduct is a
     * supertype of PanelSarlFollowProduct.
     */
    private PanelSarlFollowProduct thePanelSarlFollowProduct;
    /**
     * Filled by getPanelSarlFollowDegressiveImmobilization, which is what the
     * PanelSarlFollowDegressiveImmobilization enum value maps to in getPanelNoReset.
     */
    private PanelHomeFollowDegressiveImmobilization thePanelSarlFollowDegressiveImmobilization;
    private PanelHomeFollowLinearImmobilization thePanelSarlFollowLinearImmobilization;
    /**
     * Copy-paste panel. Unlike the other cached panels, it gets a look-and-feel refresh and a call
     * to initComponent when it is first built.
     */
    private PanelSarlCopyPaste thePanelSarlCopyPaste;
    private PanelSarlBddMenu thePanelSarlBddMenu;
    private PanelHomeVatDeclaration1 thePanelSarlVatDeclaration1;
    private PanelSarlFollowVatDeclaration thePanelSarlFollowVatDeclaration;
    private PanelSarlVatDeclarationMenu thePanelSarlVatDeclarationMenu;
    private PanelSarlScoreboardMenu thePanelSarlScoreboardMenu;
    private PanelSarlSetupVat thePanelSarlSetupVat;
    private PanelSarlFollowCurrentImmobilization thePanelSarlFollowCurrentImmobilization;
    private PanelSarlFollowTheme thePanelSarlFollowTheme;
    private PanelSarlTaxeMenu thePanelSarlTaxeMenu;
    private PanelSarlFollowDeclarationRealNormal thePanelSarlFollowDeclarationRealNormal;
    private PanelSarlFollowDeclarationDownPayment thePanelSarlFollowDeclarationDownPayment;
    private PanelSarlFollowDeclarationSimplified thePanelSarlFollowDeclarationSimplified;

    /**
     * The fields set explicitly to null mean the same as the uninitialised fields above: the
     * object has not been built yet.
     */
    private MenuBarSarl theMenuBarSarl = null;
    /**
     * Built by getPanelHomeActivation. The field is held with the raw PanelSarlActivation type.
     */
    private PanelSarlActivation theSarlActivation = null;
    private PanelSarlIncome1 thePanelSarlIncome1 = null;
    private PanelSarlExpenditure1 thePanelSarlExpenditure1 = null;
    private PanelSarlMenu thePanelSarlMenu = null;
    private PanelHomeVatDeclaration2 thePanelSarlVatDeclaration2;

    /**
     * Shared instance returned by getInstance. It is not final because resetPanelFactory clears it
     * and builds a replacement.
     */
    private static PanelSarlFactory thePanelSarlFactory;

    /**
     * Gets panel menu.
     *
     * @return the panel menu
     */
    @Override
    public PanelSarlMenu getPanelMenu() {
        // Lazy creation: null means the menu is not built yet. After the first build, every call
        // returns the same menu, so any state set on it survives navigation.
        if (thePanelSarlMenu == null) {
            thePanelSarlMenu = new PanelSarlMenu();
        }
        return thePanelSarlMenu;
    }

    /**
     * Gets panel home income 1.
     *
     * @return the panel home income 1
     */
    @Override
    public PanelSarlIncome1 getPanelHomeIncome1() {
        // The first call builds the income panel, and later calls return it unchanged.
        if (thePanelSarlIncome1 == null) {
            thePanelSarlIncome1 = new PanelSarlIncome1();
        }
        return thePanelSarlIncome1;
    }

    /**
     * Gets panel home expenditure 1.
     *
     * @return the panel home expenditure 1
     */
    @Override
    public PanelSarlExpenditure1 getPanelHomeExpenditure1() {
        // Overrides the inherited expenditure getter with a PanelSarlExpenditure1 return type, so
        // code calling through this class gets the SARL panel without a cast.
        if (thePanelSarlExpenditure1 == null) {
            thePanelSarlExpenditure1 = new PanelSarlExpenditure1();
        }
        return thePanelSarlExpenditure1;
    }

    /**
     * Gets panel home activation.
     *
     * @return the panel home activation
     */
    @Override
    public PanelSarlActivation getPanelHomeActivation() {
        if (theSarlActivation == null) {
            // The diamond leaves the type argument to inference. Because the target field is raw,
            // the panel is stored and returned without a type argument.
            theSarlActivation = new PanelSarlActivation<>();
        }
        return theSarlActivation;
    }

    /**
     * Gets menu bar core.
     *
     * @return the menu bar core
     */
    @Override
    public MenuBarSarl getMenuBarCore() {
        // Built once. This override hands out the SARL menu bar wherever the inherited
        // getMenuBarCore is called on this factory.
        if (theMenuBarSarl == null) {
            theMenuBarSarl = new MenuBarSarl();
        }
        return theMenuBarSarl;
    }

    /**
     * Gets panel sarl follow declaration simplified.
     *
     * @return the panel sarl follow declaration simplified
     */
    public PanelSarlFollowDeclarationSimplified getPanelSarlFollowDeclarationSimplified() {
        // Not an override. It is reached directly on this class, or through the
        // PanelSarlFollowDeclarationSimplified case in getPanelNoReset.
        if (thePanelSarlFollowDeclarationSimplified == null) {
            thePanelSarlFollowDeclarationSimplified = new PanelSarlFollowDeclarationSimplified();
        }
        return thePanelSarlFollowDeclarationSimplified;
    }

    /**
     * Gets panel sarl follow declaration down payment.
     *
     * @return the panel sarl follow declaration down payment
     */
    public PanelSarlFollowDeclarationDownPayment getPanelSarlFollowDeclarationDownPayment() {
        // Same lazy pattern, reached from the PanelSarlFollowDeclarationDownPayment case in
        // getPanelNoReset.
        if (thePanelSarlFollowDeclarationDownPayment == null) {
            thePanelSarlFollowDeclarationDownPayment = new PanelSarlFollowDeclarationDownPayment();
        }
        return thePanelSarlFollowDeclarationDownPayment;
    }

    /**
     * Gets panel sarl follow declaration real normal.
     *
     * @return the panel sarl follow declaration real normal
     */
    public PanelSarlFollowDeclarationRealNormal getPanelSarlFollowDeclarationRealNormal() {
        // Same lazy pattern, reached from the PanelSarlFollowDeclarationRealNormal case in
        // getPanelNoReset.
        if (thePanelSarlFollowDeclarationRealNormal == null) {
            thePanelSarlFollowDeclarationRealNormal = new PanelSarlFollowDeclarationRealNormal();
        }
        return thePanelSarlFollowDeclarationRealNormal;
    }

    /**
     * Gets panel home taxe menu.
     *
     * @return the panel home taxe menu
     */
    @Override
    public PanelSarlTaxeMenu getPanelHomeTaxeMenu() {
        // Overrides the inherited tax menu getter so that it returns the SARL tax menu, built on
        // first use.
        if (thePanelSarlTaxeMenu == null) {
            thePanelSarlTaxeMenu = new PanelSarlTaxeMenu();
        }
        return thePanelSarlTaxeMenu;
    }

    /**
     * Gets panel home follow theme.
     *
     * @return the panel home follow theme
     */
    @Override
    public PanelSarlFollowTheme getPanelHomeFollowTheme() {
        // The theme list panel is cached like the others, so a second visit shows the same
        // instance.
        if (thePanelSarlFollowTheme == null) {
            thePanelSarlFollowTheme = new PanelSarlFollowTheme();
        }
        return thePanelSarlFollowTheme;
    }

    /**
     * Gets panel home follow current immobilization.
     *
     * @return the panel home follow current immobilization
     */
    @Override
    public PanelSarlFollowCurrentImmobilization getPanelHomeFollowCurrentImmobilization() {
        // Overrides the inherited getter with the SARL current-immobilization list, built on the
        // first call.
        if (thePanelSarlFollowCurrentImmobilization == null) {
            thePanelSarlFollowCurrentImmobilization = new PanelSarlFollowCurrentImmobilization();
        }
        return thePanelSarlFollowCurrentImmobilization;
    }

    /**
     * Gets panel sarl setup vat.
     *
     * @return the panel sarl setup vat
     */
    public PanelSarlSetupVat getPanelSarlSetupVat() {
        // Reached from the PanelSarlSetupVat case in getPanelNoReset. It is built once and reused.
        if (thePanelSarlSetupVat == null) {
            thePanelSarlSetupVat = new PanelSarlSetupVat();
        }
        return thePanelSarlSetupVat;
    }

    /**
     * Gets panel home scoreboard menu.
     *
     * @return the panel home scoreboard menu
     */
    @Override
    public PanelSarlScoreboardMenu getPanelHomeScoreboardMenu() {
        // Overrides the inherited scoreboard menu getter with the SARL menu type.
        if (thePanelSarlScoreboardMenu == null) {
            thePanelSarlScoreboardMenu = new PanelSarlScoreboardMenu();
        }
        return thePanelSarlScoreboardMenu;
    }

    /**
     * Gets panel sarl vat declaration menu.
     *
     * @return the panel sarl vat declaration menu
     */
    public PanelSarlVatDeclarationMenu getPanelSarlVatDeclarationMenu() {
        // VAT declaration menu, reached from the PanelSarlVatDeclarationMenu case in
        // getPanelNoReset.
        if (thePanelSarlVatDeclarationMenu == null) {
            thePanelSarlVatDeclarationMenu = new PanelSarlVatDeclarationMenu();
        }
        return thePanelSarlVatDeclarationMenu;
    }

    /**
     * Gets panel sarl follow vat declaration.
     *
     * @return the panel sarl follow vat declaration
     */
    public PanelSarlFollowVatDeclaration getPanelSarlFollowVatDeclaration() {
        // Cached list of VAT declarations, mapped from PanelSarlFollowVatDeclaration.
        if (thePanelSarlFollowVatDeclaration == null) {
            thePanelSarlFollowVatDeclaration = new PanelSarlFollowVatDeclaration();
        }
        return thePanelSarlFollowVatDeclaration;
    }

    /**
     * Gets panel sarl vat declaration 1.
     *
     * @return the panel sarl vat declaration 1
     */
    public PanelHomeVatDeclaration1 getPanelSarlVatDeclaration1() {
        // The two VAT declaration steps are separate cached panels, each mapped from its own
        // PanelSarlEnum value, so each keeps its own state.
        if (thePanelSarlVatDeclaration1 == null) {
            thePanelSarlVatDeclaration1 = new PanelHomeVatDeclaration1();
        }
        return thePanelSarlVatDeclaration1;
    }

    /**
     * Gets panel sarl vat declaration 2.
     *
     * @return the panel sarl vat declaration 2
     */
    public PanelHomeVatDeclaration2 getPanelSarlVatDeclaration2() {
        // Second declaration step, built independently of the first on its own first call.
        if (thePanelSarlVatDeclaration2 == null) {
            thePanelSarlVatDeclaration2 = new PanelHomeVatDeclaration2();
        }
        return thePanelSarlVatDeclaration2;
    }

    /**
     * Gets panel home bdd menu.
     *
     * @return the panel home bdd menu
     */
    @Override
    public PanelSarlBddMenu getPanelHomeBddMenu() {
        // Overrides the inherited database menu getter so that it returns the SARL version.
        if (thePanelSarlBddMenu == null) {
            thePanelSarlBddMenu = new PanelSarlBddMenu();
        }
        return thePanelSarlBddMenu;
    }

    /**
     * Gets panel core copy paste.
     *
     * @return the panel core copy paste
     */
    public PanelCoreCopyPaste getPanelCoreCopyPaste(JTextComponent jTextComponent) {
        // The jTextComponent argument plays no part in building or choosing the panel. The same
        // copy-paste panel is returned whatever component is passed in.
        if (thePanelSarlCopyPaste == null) {
            thePanelSarlCopyPaste = new PanelSarlCopyPaste();
            // Applies the current look and feel to the new panel and to every component inside it.
            SwingUtilities.updateComponentTreeUI(thePanelSarlCopyPaste);
            // Marks the panel's layout invalid so that it is recomputed after the UI update.
            thePanelSarlCopyPaste.revalidate();
            // Inherited setup hook. Because it sits inside the null check, it runs once per cached
            // panel, and later calls skip all three steps.
            initComponent(thePanelSarlCopyPaste);
        }
        return thePanelSarlCopyPaste;
    }

    /**
     * Gets panel sarl follow linear immobilization.
     *
     * @return the panel sarl follow linear immobilization
     */
    public PanelHomeFollowLinearImmobilization getPanelSarlFollowLinearImmobilization() {
        // Mapped from PanelSarlFollowLinearImmobilization. The field and the return type use the
        // PanelHome class.
        if (thePanelSarlFollowLinearImmobilization == null) {
            thePanelSarlFollowLinearImmobilization = new PanelHomeFollowLinearImmobilization();
        }
        return thePanelSarlFollowLinearImmobilization;
    }

    /**
     * Gets panel sarl follow degressive immobilization.
     *
     * @return the panel sarl follow degressive immobilization
     */
    public PanelHomeFollowDegressiveImmobilization getPanelSarlFollowDegressiveImmobilization() {
        // Mapped from PanelSarlFollowDegressiveImmobilization and built on the first request.
        if (thePanelSarlFollowDegressiveImmobilization == null) {
            thePanelSarlFollowDegressiveImmobilization = new PanelHomeFollowDegressiveImmobilization();
        }
        return thePanelSarlFollowDegressiveImmobilization;
    }

    /**
     * Gets panel ae follow product.
     *
     * @return the panel ae follow product
     */
    public PanelAeFollowProduct getPanelAeFollowProduct() {
        // Builds the SARL product list but returns it under the broader PanelAeFollowProduct type,
        // so callers need a cast to reach SARL-specific members.
        if (thePanelSarlFollowProduct == null) {
            thePanelSarlFollowProduct = new PanelSarlFollowProduct();
        }
        return thePanelSarlFollowProduct;
    }

    /**
     * Gets panel home expenditure menu.
     *
     * @return the panel home expenditure menu
     */
    @Override
    public PanelSarlExpenditureMenu getPanelHomeExpenditureMenu() {
        // Overrides the inherited expenditure menu getter with the SARL menu.
        if (thePanelSarlExpenditureMenu == null) {
            thePanelSarlExpenditureMenu = new PanelSarlExpenditureMenu();
        }
        return thePanelSarlExpenditureMenu;
    }

    /**
     * Gets panel sarl follow immobilization.
     *
     * @return the panel sarl follow immobilization
     */
    public PanelSarlFollowImmobilization getPanelSarlFollowImmobilization() {
        // Immobilization list, mapped from PanelSarlFollowImmobilization.
        if (thePanelSarlFollowImmobilization == null) {
            thePanelSarlFollowImmobilization = new PanelSarlFollowImmobilization();
        }
        return thePanelSarlFollowImmobilization;
    }

    /**
     * Gets panel sarl immobilization.
     *
     * @return the panel sarl immobilization
     */
    public PanelSarlImmobilization getPanelSarlImmobilization() {
        // Single immobilization panel, mapped from PanelSarlImmobilization. The one instance is
        // reused for every request.
        if (thePanelSarlImmobilization == null) {
            thePanelSarlImmobilization = new PanelSarlImmobilization();
        }
        return thePanelSarlImmobilization;
    }

    /**
     * Gets panel sarl follow expenditure detail immobilization.
     *
     * @return the panel sarl follow expenditure detail immobilization
     */
    public PanelSarlFollowExpenditureDetailImmobilization getPanelSarlFollowExpenditureDetailImmobilization() {
        // Mapped from PanelSarlFollowExpenditureDetailImmobilization. It is built once.
        if (thePanelSarlFollowExpenditureDetailImmobilization == null) {
            thePanelSarlFollowExpenditureDetailImmobilization = new PanelSarlFollowExpenditureDetailImmobilization();
        }
        return thePanelSarlFollowExpenditureDetailImmobilization;
    }

    /**
     * Gets panel sarl follow immobilization life.
     *
     * @return the panel sarl follow immobilization life
     */
    public PanelSarlFollowImmobilizationLife getPanelSarlFollowImmobilizationLife() {
        // List of immobilization life entries, mapped from PanelSarlFollowImmobilizationLife.
        if (thePanelSarlFollowImmobilizationLife == null) {
            thePanelSarlFollowImmobilizationLife = new PanelSarlFollowImmobilizationLife();
        }
        return thePanelSarlFollowImmobilizationLife;
    }

    /**
     * Gets panel sarl immobilization life.
     *
     * @return the panel sarl immobilization life
     */
    public PanelSarlImmobilizationLife getPanelSarlImmobilizationLife() {
        // Immobilization life panel, mapped from PanelSarlImmobilizationLife.
        if (thePanelSarlImmobilizationLife == null) {
            thePanelSarlImmobilizationLife = new PanelSarlImmobilizationLife();
        }
        return thePanelSarlImmobilizationLife;
    }

    /**
     * Gets panel home follow tier.
     *
     * @return the panel home follow tier
     */
    @Override
    public PanelSarlFollowTiers getPanelHomeFollowTier() {
        // Overrides the inherited third-party list getter with the SARL version.
        if (thePanelSarlFollowTiers == null) {
            thePanelSarlFollowTiers = new PanelSarlFollowTiers();
        }
        return thePanelSarlFollowTiers;
    }

    /**
     * Gets panel home follow vat.
     *
     * @return the panel home follow vat
     */
    @Override
    public PanelSarlFollowVat getPanelHomeFollowVat() {
        // Overrides the inherited VAT list getter. The panel is built on the first call.
        if (thePanelSarlFollowVat == null) {
            thePanelSarlFollowVat = new PanelSarlFollowVat();
        }
        return thePanelSarlFollowVat;
    }

    /**
     * Gets panel home follow nature.
     *
     * @return the panel home follow nature
     */
    @Override
    public PanelSarlFollowNature getPanelHomeFollowNature() {
        // Nature list, cached and returned under its SARL type.
        if (thePanelSarlFollowNature == null) {
            thePanelSarlFollowNature = new PanelSarlFollowNature();
        }
        return thePanelSarlFollowNature;
    }

    /**
     * Gets panel home follow category.
     *
     * @return the panel home follow category
     */
    @Override
    public PanelSarlFollowCategory getPanelHomeFollowCategory() {
        // Category list, cached like the other list panels.
        if (thePanelSarlFollowCategory == null) {
            thePanelSarlFollowCategory = new PanelSarlFollowCategory();
        }
        return thePanelSarlFollowCategory;
    }

    /**
     * Gets panel home follow sub category.
     *
     * @return the panel home follow sub category
     */
    @Override
    public PanelSarlFollowSubCategory getPanelHomeFollowSubCategory() {
        // Sub-category list, cached like the other list panels.
        if (thePanelSarlFollowSubCategory == null) {
            thePanelSarlFollowSubCategory = new PanelSarlFollowSubCategory();
        }
        return thePanelSarlFollowSubCategory;
    }

    /**
     * @return the panel sarl follow journal vat
     */
    public PanelSarlFollowJournalVat getPanelSarlFollowJournalVat() {
        // Mapped from PanelSarlFollowJournalVat in getPanelNoReset.
        if (thePanelSarlFollowJournalVat == null) {
            thePanelSarlFollowJournalVat = new PanelSarlFollowJournalVat();
        }
        return thePanelSarlFollowJournalVat;
    }

    /**
     * Gets panel journal entries menu.
     *
     * @return the panel journal entries menu
     */
    @Override
    public PanelSarlJournalEntriesMenu getPanelAeJournalEntriesMenu() {
        // Overrides a getter named for the Ae journal entries menu but builds the SARL one. Code
        // calling it through the superclass therefore receives the SARL panel.
        if (thePanelSarlJournalEntriesMenu == null) {
            thePanelSarlJournalEntriesMenu = new PanelSarlJournalEntriesMenu();
        }
        return thePanelSarlJournalEntriesMenu;
    }

    /**
     * Gets panel sarl profile 1.
     *
     * @return the panel sarl profile 1
     */
    public PanelSarlProfile1 getPanelSarlProfile1() {
        // Built on demand. It may first be created by getPanelNoReset, which fetches it as the
        // redirect target on every request that is not ignored.
        if (thePanelSarlProfile1 == null) {
            thePanelSarlProfile1 = new PanelSarlProfile1();
        }
        return thePanelSarlProfile1;
    }

    /**
     * Gets panel sarl profile 2.
     *
     * @return the panel sarl profile 2
     */
    public PanelSarlProfile2 getPanelSarlProfile2() {
        // Second profile panel. Like the first one, ignorePanel exempts it from the profile check.
        if (thePanelSarlProfile2 == null) {
            thePanelSarlProfile2 = new PanelSarlProfile2();
        }
        return thePanelSarlProfile2;
    }

    /**
     * Gets the period panel, bound to the given panel.
     *
     * @param panel the panel the period applies to
     * @return the period panel
     */
    @Override
    public PanelSarlPeriod getPanelCorePeriod(PanelCoreInterfaceEnum panel) {
        // A single period panel serves every requesting panel.
        if (thePanelCorePeriod == null) {
            thePanelCorePeriod = new PanelSarlPeriod();
        }
        // Runs on every call, not only on creation, so the shared period panel is always bound to
        // the latest caller. Example: a call for panel A followed by a call for panel B leaves it
        // bound to B.
        thePanelCorePeriod.setPanel(panel);
        return thePanelCorePeriod;
    }

    /**
     * @return the panel sarl profile 1
     */
    public PanelSarlProfile1 getPanelSarlProfile() {
        // Alias that returns the same cached first profile panel.
        return getPanelSarlProfile1();
    }

    /**
     * @return the style
     */
    @Override
    public StyleSarl getStyle() {
        // The style is created lazily and kept for the life of this factory instance.
        if (theStyleSarl == null) {
            theStyleSarl = new StyleSarl();
        }
        return theStyleSarl;
    }

    /**
     * @return the factory instance, registering it on first use
     */
    public static PanelSarlFactory getInstance() {
        // Check-then-create: only the first call, or the first call after resetPanelFactory clears
        // the field, builds and registers an instance.
        if (thePanelSarlFactory == null) {
            // Writes this class's canonical name and the name of this method into static fields of
            // PanelCoreFactory before the instance is built.
            PanelCoreFactory.CLASS_NAME = PanelSarlFactory.class.getCanonicalName();
            PanelCoreFactory.METHOD_NAME = "getInstance";
            thePanelSarlFactory = new PanelSarlFactory();
            // Passes the new instance to the inherited setInstanceAs. This happens only when a
            // fresh instance is created, not on every call.
            setInstanceAs(thePanelSarlFactory);
        }
        return thePanelSarlFactory;
    }

    /**
     * @param panelEnum the requested panel
     * @return the panel, or the profile panel when no profile exists yet
     */
    @Override
    public AbstractPanel getPanelNoReset(PanelCoreInterfaceEnum panelEnum) {
        // The superclass result is the default. The switches below replace it only for the values
        // they list, and any other value, including null, keeps it.
        AbstractPanel panel = super.getPanelNoReset(panelEnum);
        // Each case goes through getInstance() rather than this, so panels come from the caches of
        // the shared instance.
        if (panelEnum instanceof PanelSarlEnum) {
            // There is no default branch, so PanelSarlEnum values not listed here keep the
            // superclass result.
            switch ((PanelSarlEnum) panelEnum) {
                case PanelSarlProfile1:
                    panel = PanelSarlFactory.getInstance().getPanelSarlProfile1();
                    break;
                case PanelSarlProfile2:
                    panel = PanelSarlFactory.getInstance().getPanelSarlProfile2();
                    break;
                case PanelSarlFollowJournalVat:
                    panel = PanelSarlFactory.getInstance().getPanelSarlFollowJournalVat();
                    break;
                case PanelSarlImmobilizationLife:
                    panel = PanelSarlFactory.getInstance().getPanelSarlImmobilizationLife();
                    break;
                case PanelSarlFollowImmobilizationLife:
                    panel = PanelSarlFactory.getInstance().getPanelSarlFollowImmobilizationLife();
                    break;
                case PanelSarlFollowExpenditureDetailImmobilization:
                    panel = PanelSarlFactory.getInstance().getPanelSarlFollowExpenditureDetailImmobilization();
                    break;
                case PanelSarlFollowImmobilization:
                    panel = PanelSarlFactory.getInstance().getPanelSarlFollowImmobilization();
                    break;
                case PanelSarlImmobilization:
                    panel = PanelSarlFactory.getInstance().getPanelSarlImmobilization();
                    break;
                case PanelSarlFollowDegressiveImmobilization:
                    panel = PanelSarlFactory.getInstance().getPanelSarlFollowDegressiveImmobilization();
                    break;
                case PanelSarlFollowLinearImmobilization:
                    panel = PanelSarlFactory.getInstance().getPanelSarlFollowLinearImmobilization();
                    break;
                case PanelSarlVatDeclaration1:
                    panel = PanelSarlFactory.getInstance().getPanelSarlVatDeclaration1();
                    break;
                case PanelSarlVatDeclaration2:
                    panel = PanelSarlFactory.getInstance().getPanelSarlVatDeclaration2();
                    break;
                case PanelSarlFollowVatDeclaration:
                    panel = PanelSarlFactory.getInstance().getPanelSarlFollowVatDeclaration();
                    break;
                case PanelSarlVatDeclarationMenu:
                    panel = PanelSarlFactory.getInstance().getPanelSarlVatDeclarationMenu();
                    break;
                case PanelSarlSetupVat:
                    panel = PanelSarlFactory.getInstance().getPanelSarlSetupVat();
                    break;
                case PanelSarlFollowDeclarationRealNormal:
                    panel = PanelSarlFactory.getInstance().getPanelSarlFollowDeclarationRealNormal();
                    break;
                case PanelSarlFollowDeclarationDownPayment:
                    panel = PanelSarlFactory.getInstance().getPanelSarlFollowDeclarationDownPayment();
                    break;
                case PanelSarlFollowDeclarationSimplified:
                    panel = PanelSarlFactory.getInstance().getPanelSarlFollowDeclarationSimplified();
                    break;
            }
        }

        // An enum constant belongs to one enum type only, so at most one of these three blocks
        // changes the panel.
        if (panelEnum instanceof PanelHomeEnum) {
            switch ((PanelHomeEnum) panelEnum) {
                // PanelHomeProfile maps to the same first profile panel that serves as the
                // redirect target below.
                case PanelHomeProfile:
                    panel = PanelSarlFactory.getInstance().getPanelSarlProfile1();
                    break;
                // PanelHomeMenu maps to getPanelMenu on the shared instance, which returns the
                // SARL menu.
                case PanelHomeMenu:
                    panel = PanelSarlFactory.getInstance().getPanelMenu();
                    break;
            }
        }

        if (panelEnum instanceof PanelCoreEnum) {
            switch ((PanelCoreEnum) panelEnum) {
                // PanelMenu is resolved through PanelAsFactory.getInstance() instead of this
                // class's own getInstance.
                case PanelMenu:
                    panel = PanelAsFactory.getInstance().getPanelMenu();
                    break;
            }
        }
        // Values that ignorePanel skips are returned as resolved. Every other value goes through
        // checkProfile. Example: when getProfile() is null, a request that is not ignored shows
        // message.profile and returns the first profile panel instead.
        if (!ignorePanel(panelEnum)) {
            // The redirect target is fetched before the check runs, so the first profile panel is
            // built even when the check lets the request through.
            panel = checkProfile(panel, PanelSarlFactory.getInstance().getPanelSarlProfile1());
        }
        return panel;
    }

    // Redirects to the profile panel while no profile has been created.
    public AbstractPanel checkProfile(AbstractPanel panel, AbstractPanel panelProfile) {
        // Three outcomes. A SarlProfile with a creation date, or a non-null profile of another
        // type, lets the requested panel through. A SarlProfile without a creation date, or no
        // profile at all, shows message.profile and returns panelProfile.
        if (getProfile() instanceof SarlProfile) {
            SarlProfile sarlProfile = (SarlProfile) getProfile();
            // A SarlProfile whose creation date is null counts as not set up, so the request is
            // redirected.
            if (sarlProfile.getDateCreation() == null) {
                MessageFactory.getMessageService().showMessage("message.profile");
                return panelProfile;
            }
        } else if (getProfile() == null) {
            MessageFactory.getMessageService().showMessage("message.profile");
            return panelProfile;
        }
        // Reached only when a profile exists and is not an undated SarlProfile.
        return panel;
    }

    @Override
    public boolean ignorePanel(PanelCoreInterfaceEnum panelCoreInterfaceEnum) {
        // The superclass decides first. This override can only add ignored values and never
        // removes one.
        boolean ignore = super.ignorePanel(panelCoreInterfaceEnum);
        // The SARL switch runs only when the superclass did not already ignore the value and the
        // value is a PanelSarlEnum.
        if (!ignore && panelCoreInterfaceEnum != null && panelCoreInterfaceEnum instanceof PanelSarlEnum) {
            switch ((PanelSarlEnum) panelCoreInterfaceEnum) {
                // Both profile panels return true, so getPanelNoReset hands them out without the
                // profile check, even when no profile exists.
                case PanelSarlProfile1:
                case PanelSarlProfile2:
                    return true;

            }
        }
        // For any other value, including null, the superclass answer is returned unchanged.
        return ignore;
    }

    @Override
    public void resetPanelFactory() {
        // Resets the superclass first, then drops the static instance and lets getInstance build
        // and register a new one. The new instance starts with every cached field null, so panels
        // are rebuilt on demand. This object keeps its own fields, so callers still holding it see
        // the old panels.
        super.resetPanelFactory();
        thePanelSarlFactory = null;
        // Creating the new instance also reruns the PanelCoreFactory name assignments and
        // setInstanceAs.
        getInstance();
    }

    public SarlProfile getSarlProfile() {
        // Reads the profile from the shared instance rather than from this. It returns null when
        // no profile is set or when the profile is not a SarlProfile.
        if (getInstance().getProfile() instanceof SarlProfile) {
            return (SarlProfile) getInstance().getProfile();
        }
        return null;
    }


}
