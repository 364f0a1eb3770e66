/*
 * Swing form that edits one Immobilization record, built on PanelCorePersist, which saves it
 * through getPersistService. The amount comes either from an invoice detail or from a current
 * immobilization, chosen by the part-type combo. The form also takes a possession, a base life,
 * purchase and use dates, and a linear or degressive type. Each change to a date, the corrected
 * life or the type runs calculateImmobilization, which fills the rate and end date and keeps the
 * coefficient in the held immobilization. Selection panels opened by the choosers send their pick
 * back through setObject(Object), which dispatches on its runtime type. setField loads a record
 * into the widgets and getField writes them back into that same held instance.
 */
package com.galmelia.sarl.client.immobilization.immobilization;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.services.product.ProductFactory;
import com.galmelia.ae.entity.product.FollowProduct;
import com.galmelia.ae.entity.product.Product;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractpanel.KeyMapping;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.panelutil.PanelCoreButton;
import com.galmelia.core.client.panelutil.PanelCoreChoiceComboBox;
import com.galmelia.core.client.panelutil.PanelCoreChoiceEntity;
import com.galmelia.core.client.panelutil.PanelCoreChoicePeriod;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCorePersist;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.PersistService;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.service.currentimmobilization.CurrentImmobilizationFactory;
import com.galmelia.home.client.service.expenditure.ExpenditureFactory;
import com.galmelia.home.client.style.ImageGalmeliaHomeEnum;
import com.galmelia.home.entity.currentimmobilization.AmountCurrentImmobilization;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.home.entity.currentimmobilization.FollowCurrentImmobilization;
import com.galmelia.home.entity.expenditure.Expenditure;
import com.galmelia.home.entity.expenditure.ExpenditureDetail;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;
import com.galmelia.home.entity.profile.Profile;
import com.galmelia.sarl.client.PanelSarlEnum;
import com.galmelia.sarl.client.PanelSarlFactory;
import com.galmelia.sarl.client.immobilization.immobilization.model.ModelImmobilizationPartType;
import com.galmelia.sarl.client.immobilization.immobilization.model.ModelImmobilizationType;
import com.galmelia.sarl.client.services.immobilization.ImmobilizationFactory;
import com.galmelia.sarl.entity.immobilization.FollowImmobilizationLife;
import com.galmelia.sarl.entity.immobilization.Immobilization;
import com.galmelia.sarl.entity.immobilization.ImmobilizationLife;
import com.galmelia.sarl.entity.immobilization.model.ImmobilizationPartType;
import com.galmelia.sarl.entity.immobilization.model.ImmobilizationType;
import com.galmelia.sarl.entity.profile.SarlProfile;
import com.galmelia.sarl.service.immobilization.CalculImmobilization;
import com.galmelia.sarl.service.immobilization.ToolsImmobilization;
import com.progimax.swing.CalendarChangeListener;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * PanelCorePersist is typed on Immobilization, so the base class works through setField, getField,
 * reset and the panel ids returned below. SetObject is the entry point that selection panels use
 * to return a chosen entity.
 */
public class PanelSarlImmobilization extends PanelCorePersist<Immobilization> implements
		SetObject {

	/**
	 * Donnée métier "immobilisation"
	 */
	private Immobilization immobilization;

	/**
	 * Composant de la date (de la fin d'amortissemnt par exemple)
	 */
	private PanelCoreChoicePeriod dateTo;

	/**
	 * Composant de la donnée métier "montant"
	 */
	private PanelCoreChoiceTextField amount;

	/**
	 * Composant de la donnée métier "nature"
	 */
	private PanelCoreChoiceTextField nature;

	/**
	 * Composant de la donnée métier "catégorie"
	 */
	private PanelCoreChoiceTextField category;

	/**
	 * Composant de la donnée métier "sous-catégorie"
	 */
	private PanelCoreChoiceTextField subCategory;

	/**
	 * Composant de la donnée métier "coût"
	 */
	private PanelCoreChoiceTextField cost;

	/**
	 * Composant de la donnée métier "taux"
	 */
	private PanelCoreChoiceTextField rate;

	/**
	 * Composant de la donnée métier "type d'amortissement"
	 */
	private PanelCoreChoiceComboBox immobilizationType;

	/**
	 * Bouton d'affichage du plan d'amortissement
	 */
	private PanelCoreButton buttonGenerateFollowAmortizationPlan;

	/**
	 * Composant de la donnée métier "dépense"
	 */
	private PanelCoreChoiceEntity invoice = new PanelCoreChoiceEntity(
			MessageFactory.getMessageService().getBundleStructure("invoice")) {

		// Opening the invoice chooser puts the expenditure-detail follow panel in select mode for
		// this panel and then shows it. The row picked there comes back as a FollowInvoiceDetail
		// through setObject(Object).
		@Override
		public void jButtonTitleActionPerformed() {
			// Select mode is set before the panel is added, so the list is already tied to this
			// panel when it appears.
			PanelSarlFactory.getInstance()
					.getPanelSarlFollowExpenditureDetailImmobilization()
					.setSelectMode(PanelSarlEnum.PanelSarlImmobilization);
			PanelSarlFactory
					.getInstance()
					.getPanel()
					.addPanel(
							PanelSarlEnum.PanelSarlFollowExpenditureDetailImmobilization);
		}

		@Override
		public void jButtonResetActionPerformed() {
			// The cast selects the FollowInvoiceDetail overload. With null, it drops the
			// expenditure and its detail and blanks the invoice, nature, category, subcategory and
			// amount texts. The cost text keeps its value.
			PanelSarlImmobilization.this.setObject((FollowInvoiceDetail) null);
		}

	};

	/**
	 * Composant de la donnée métier "immobilisation en cours"
	 */
	private PanelCoreChoiceEntity currentImmobilization = new PanelCoreChoiceEntity(
			MessageFactory.getMessageService().getBundleStructure(
					"current.immobilization")) {

		// Same pattern as the invoice chooser. The follow panel comes from PanelHomeFactory but is
		// shown in PanelSarlFactory's container.
		@Override
		public void jButtonTitleActionPerformed() {
			PanelHomeFactory.getInstance()
					.getPanelHomeFollowCurrentImmobilization()
					.setSelectMode(PanelSarlEnum.PanelSarlImmobilization);
			PanelSarlFactory.getInstance().getPanel()
					.addPanel(PanelHomeEnum.PanelHomeFollowCurrentImmobilization);
		}

		@Override
		public void jButtonResetActionPerformed() {
			// The null CurrentImmobilization overload forgets the entity and blanks only this
			// chooser's text. Amount and cost keep what was filled from it.
			PanelSarlImmobilization.this.setObject((CurrentImmobilization) null);
		}

	};
	/**
	 * Donnée métier "immobilisation en cours"
	 */
	private CurrentImmobilization currentImmobilizationEntity;

	/**
	 * Donnée métier "dépense"
	 */
	private Expenditure expenditure;
	/**
	 * Donnée métier "détail de la dépense"
	 */
	private ExpenditureDetail expenditureDetail;

	/**
	 * Composant de la donnée métier "meuble" (en possession)
	 */
	private PanelCoreChoiceEntity product = new PanelCoreChoiceEntity(
			MessageFactory.getMessageService().getBundleStructure("possession"),
			true) {

		// The chosen product comes back as a FollowProduct, which setObject(FollowProduct) fetches
		// again in full before showing it.
		@Override
		public void jButtonTitleActionPerformed() {
			PanelSarlFactory.getInstance().getPanelAeFollowProduct()
					.setSelectMode(PanelSarlEnum.PanelSarlImmobilization);
			PanelSarlFactory.getInstance().getPanel()
					.addPanel(PanelAeEnum.PanelAeFollowProduct);
		}

		@Override
		public void jButtonResetActionPerformed() {
			// Clears productEntity and the possession text. Nothing is recalculated, because the
			// product plays no part in the computation.
			PanelSarlImmobilization.this.setObject((Product) null);
		}

	};
	/**
	 * Donnée métier "meuble"(En possession)
	 */
	private Product productEntity;

	/**
	 * Date d'achat du meuble
	 */
	private PanelCoreChoicePeriod datePurchased;
	/**
	 * Date d'utilisation du meuble (mise à disposition)
	 */
	private PanelCoreChoicePeriod dateUse;
	/**
	 * Composant de la donnée métier "durée d'amortissement de base"
	 */
	private PanelCoreChoiceEntity immobilizationLife = new PanelCoreChoiceEntity(
			MessageFactory.getMessageService().getBundleStructure("life"), true) {

		// The base-life chooser comes back as a FollowImmobilizationLife. Loading it overwrites
		// the corrected life text and triggers a recalculation.
		@Override
		public void jButtonTitleActionPerformed() {
			PanelSarlFactory.getInstance().getPanelSarlFollowImmobilizationLife()
					.setSelectMode(PanelSarlEnum.PanelSarlImmobilization);
			PanelSarlFactory.getInstance().getPanel()
					.addPanel(PanelSarlEnum.PanelSarlFollowImmobilizationLife);
		}

		@Override
		public void jButtonResetActionPerformed() {
			// Null clears both the base-life text and the corrected life text, then recalculates
			// with an empty life.
			PanelSarlImmobilization.this.setObject((ImmobilizationLife) null);
		}

	};
	/**
	 * Donnée métier "amortissement bases"
	 */
	private ImmobilizationLife immobilizationLifeEntity;
	/**
	 * Composant de la donnée métier "durée d'amortissement" (corrigée)
	 */
	private PanelCoreChoiceTextField life;

	/**
	 * Composant de la donnée métier "ImmobilizationPartType"
	 */
	private PanelCoreChoiceComboBox immobilizationPartType;

	/**
	 * Constructeur de la classe
	 */
	public PanelSarlImmobilization() {
		super(true, false, false);

		buttonGenerateFollowAmortizationPlan = new PanelCoreButton(
				MessageFactory.getMessageService().getBundleStructure(
						"amortization.plan"), false, true, true);
		// The plan button picks the follow panel from the selected type: DEGRESSIVE or LINEAR open
		// their own plan panel, and any other type does nothing. The panel is shown without reset
		// and is then handed getField(). getField clears the error labels and copies every widget
		// into the held immobilization, so the plan reflects unsaved edits.
		buttonGenerateFollowAmortizationPlan.getjButtonTitle()
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						switch (ModelImmobilizationType.getInstance().getEnum(
								immobilizationType.getjComboBox()
										.getSelectedItem())) {
						case DEGRESSIVE:
							PanelSarlFactory.getInstance()
									.getPanel()
									.addPanelNoReset(
											PanelSarlEnum.PanelSarlFollowDegressiveImmobilization);
							PanelSarlFactory
									.getInstance()
									.getPanelSarlFollowDegressiveImmobilization()
									.setImmobilization(
											PanelSarlImmobilization.this
													.getField());
							break;
						case LINEAR:
							PanelSarlFactory.getInstance().getPanel()
									.addPanelNoReset(
											PanelSarlEnum.PanelSarlFollowLinearImmobilization);
							PanelSarlFactory
									.getInstance()
									.getPanelSarlFollowLinearImmobilization()
									.setImmobilization(
											PanelSarlImmobilization.this
													.getField());
							break;

						default:
							break;
						}
					}
				});

		// The end date is only output. It is deactivated below, so it is filled only by
		// calculateImmobilization or by setField.
		dateTo = new PanelCoreChoicePeriod(MessageFactory.getMessageService()
				.getBundleStructure("end"), false, true);

		datePurchased = new PanelCoreChoicePeriod(MessageFactory
				.getMessageService().getBundleStructure("purchased.the"), true);
		// Picking a purchase date also sets the use date to the same day before recalculating. The
		// listener reads the dateUse field when it runs, and by then that field has been created
		// further down.
		datePurchased.addCalendarListener(new CalendarChangeListener() {

			@Override
			public void calendarChanged(Calendar calendar, boolean modify) {
				// A null calendar, meaning the date was cleared, skips the copy but still
				// recalculates.
				if (calendar != null) {
					dateUse.setDate(calendar.getTime());
				}
				calculateImmobilization();
			}
		});
		// Reset empties the text directly and recalculates, so the rate and end date follow the
		// cleared purchase date.
		datePurchased.getjButtonReset().addActionListener(
				new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent ae) {
						datePurchased.getjTextField().setText("");
						calculateImmobilization();
					}
				});

		dateUse = new PanelCoreChoicePeriod(MessageFactory.getMessageService()
				.getBundleStructure("use.the"), true);
		// The use date is the start of the linear computation, so each change recomputes the rate
		// and end date.
		dateUse.addCalendarListener(new CalendarChangeListener() {

			@Override
			public void calendarChanged(Calendar calendar, boolean modify) {
				calculateImmobilization();
			}
		});
		// Same reset handling as the purchase date: empty the text, then recompute.
		dateUse.getjButtonReset().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent ae) {
				dateUse.getjTextField().setText("");
				calculateImmobilization();
			}
		});

		dateTo.activated(false);

		amount = new PanelCoreChoiceTextField(MessageFactory
				.getMessageService().getBundleStructure("amount"), true, true,
				false, false);
		nature = new PanelCoreChoiceTextField(MessageFactory
				.getMessageService().getBundleStructure("nature"), false,
				false, false, false);
		category = new PanelCoreChoiceTextField(MessageFactory
				.getMessageService().getBundleStructure("category"), false,
				false, false, false);
		subCategory = new PanelCoreChoiceTextField(MessageFactory
				.getMessageService().getBundleStructure("sub.category"), false,
				false, false, false);

		// The cost is filled from the invoice detail total or the current-immobilization amount,
		// and it is read back by getField. In setField the stored cost overrides the value taken
		// from the source.
		cost = new PanelCoreChoiceTextField(MessageFactory.getMessageService()
				.getBundleStructure("cost"), true, true, true, true);

		// Recalculates on every key release. Typing "10" therefore computes once for a life of 1
		// and again for 10.
		life = new PanelCoreChoiceTextField(MessageFactory.getMessageService()
				.getBundleStructure("life.corriged"), true, true) {

			@Override
			public void jTextFieldKeyReleased() {
				calculateImmobilization();
			}
		};
		// Clearing the corrected life recomputes at once, in the same way as the date reset
		// buttons.
		life.getjButtonReset().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent ae) {
				life.getjTextField().setText("");
				calculateImmobilization();
			}
		});

		// Filled by calculateImmobilization, rounded to two decimals. getField parses this text,
		// so the saved rate is the rounded value.
		rate = new PanelCoreChoiceTextField(MessageFactory.getMessageService()
				.getBundleStructure("rate"), false, true, false, true);

		immobilizationType = new PanelCoreChoiceComboBox(
				MessageFactory.getMessageService()
						.getBundleStructure("type"), false, true);
		// Changing between linear and degressive changes both the start date used and the formula,
		// so the form recalculates.
		immobilizationType.getjComboBox().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent ae) {
				calculateImmobilization();
			}
		});
		// The model singleton fills the combo and converts between display items and
		// ImmobilizationType through getEnum and getString. setField and getField use both
		// directions.
		ModelImmobilizationType.getInstance().setComboBox(
				immobilizationType.getjComboBox());

		immobilizationPartType = new PanelCoreChoiceComboBox(
				MessageFactory.getMessageService().getBundleStructure("type"),
				false, false);
		// CURRENT_IMMOBILIZATION shows only the current-immobilization chooser, and any other part
		// type shows only the invoice chooser. Both sources are then cleared, so switching type
		// drops the previous pick.
		immobilizationPartType.getjComboBox().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent ae) {
				if (ModelImmobilizationPartType
						.getInstance()
						.getEnum(immobilizationPartType.getjComboBox()
								.getSelectedItem())
						.equals(ImmobilizationPartType.CURRENT_IMMOBILIZATION)) {
					invoice.setVisible(false);
					currentImmobilization.setVisible(true);
				} else {
					invoice.setVisible(true);
					currentImmobilization.setVisible(false);
				}
				setObject((FollowInvoiceDetail) null);
				setObject((CurrentImmobilization) null);
			}
		});
		// Because JComboBox.setSelectedItem notifies action listeners, setField selects the part
		// type before loading the source. Loading it first would let this listener clear it.
		ModelImmobilizationPartType.getInstance().setComboBox(
				immobilizationPartType.getjComboBox());

		// Three layout groups: the bordered source block, the computation row with the plan
		// button, and the bordered product, dates and life block.
		super.init(null, new PanelCoreGridBagLayout[] {
				new PanelCoreGridBagLayout().addCmpBorder(new Component[] {
						immobilizationPartType, invoice,
						currentImmobilization, nature, category, subCategory }),
				new PanelCoreGridBagLayout().addCmp(new Component[] {
						immobilizationType, cost, rate, dateTo,
						buttonGenerateFollowAmortizationPlan }),
				new PanelCoreGridBagLayout().addCmpBorder(new Component[] {
						product, datePurchased, dateUse, immobilizationLife,
						life }) });

		// Each mapping ties an error key to a message key and the label that shows it. The
		// expenditure and expenditure-detail errors both land on the invoice chooser's label.
		super.setShowError(new KeyMapping[] {
				new KeyMapping("error.immobilization.life", "error.select",
						immobilizationLife.getjLabelError()),
				new KeyMapping("error.product", "error.select",
						product.getjLabelError()),
				new KeyMapping("error.expenditure", "error.select",
						invoice.getjLabelError()),
				new KeyMapping("error.current.immobilization", "error.select",
						currentImmobilization.getjLabelError()),
				new KeyMapping("error.expenditure.detail", "error.select",
						invoice.getjLabelError()),
				new KeyMapping("error.rate", "error.amount",
						rate.getjLabelError()),
				new KeyMapping("error.life", "error.obligatory.number",
						life.getjLabelError()),
				new KeyMapping("error.cost", "error.amount",
						cost.getjLabelError()),
				new KeyMapping("error.date.to", "error.date",
						dateTo.getjLabelError()),
				new KeyMapping("error.date.purchased", "error.date",
						datePurchased.getjLabelError()),
				new KeyMapping("error.date.use", "error.date",
						dateUse.getjLabelError()), });

		// Find icons for the two source choosers, and below that icons for the plan button, the
		// calendars, currency and percent. These affect appearance only.
		PanelCoreFactory.getInstance()
				.getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.FIND,
						invoice.getjButtonTitle(),
						StyleConstants.imageButtonChoice, "Center", "West");
		PanelCoreFactory.getInstance()
				.getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.FIND,
						currentImmobilization.getjButtonTitle(),
						StyleConstants.imageButtonChoice, "Center", "West");

		PanelCoreFactory.getInstance()
				.getStyle()
				.setImageButton(ImageGalmeliaHomeEnum.VIEW,
						buttonGenerateFollowAmortizationPlan.getjButtonTitle(),
						StyleConstants.imageButtonChoice, "Center", "West");

		PanelCoreFactory.getInstance()
				.getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.CALENDAR,
						dateTo.getjButtonTitle(),
						StyleConstants.imageButtonChoice, "Center", "West");
		PanelCoreFactory.getInstance()
				.getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.CALENDAR,
						datePurchased.getjButtonTitle(),
						StyleConstants.imageButtonChoice, "Center", "West");
		PanelCoreFactory.getInstance()
				.getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.CALENDAR,
						dateUse.getjButtonTitle(),
						StyleConstants.imageButtonChoice, "Center", "West");

		PanelCoreFactory.getInstance()
				.getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.CURRENCY,
						cost.getjButtonTitle(),
						StyleConstants.imageButtonChoice, "Center", "West");

		PanelCoreFactory.getInstance()
				.getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.CURRENCY,
						amount.getjButtonTitle(),
						StyleConstants.imageButtonChoice, "Center", "West");
		PanelCoreFactory.getInstance()
				.getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.POURCENT,
						rate.getjButtonTitle(),
						StyleConstants.imageButtonChoice, "Center", "West");
	}

	/**
	 * Computes the amortization from the form and writes the results back into it. The closing
	 * date is the SARL profile's first-exercise date, or today when the profile is of another
	 * kind. A DEGRESSIVE type starts from the purchase date, and any other type starts from the
	 * use date. The corrected life is parsed as a double. The result's rate goes to the rate text
	 * rounded to two places, for example 33.3333 becomes 33.33. Its end date goes to dateTo and
	 * its coefficient to the held immobilization. An ErrorException shows "error.calcul" and
	 * leaves all of these unchanged.
	 */
	public void calculateImmobilization() {
		try {
			Profile p = PanelSarlFactory.getInstance().getProfile();
			Date dateEncloseExercice = new Date();
			if (p instanceof SarlProfile) {
				dateEncloseExercice = ((SarlProfile) p).getDateFirstExercice();
			}
			// A calculation can run before any record is loaded, for example from a listener, so
			// the held immobilization is created on demand.
			if (this.immobilization == null) {
				this.immobilization = new Immobilization();
			}

			// This instance is always replaced by the result of one of the two branches below.
			CalculImmobilization calculImmobilization = new CalculImmobilization();

			// Amortissement dégressif ou linéaire
			if (ModelImmobilizationType.getInstance()
					.getEnum(immobilizationType.getjComboBox().getSelectedItem())
					.equals(ImmobilizationType.DEGRESSIVE)) {
				calculImmobilization = ToolsImmobilization.getInstance()
						.calculateImmobilization(
								datePurchased.getDate(),
								dateEncloseExercice,
								ModelImmobilizationType
										.getInstance()
										.getEnum(
												immobilizationType
														.getjComboBox()
														.getSelectedItem()),
								ToolsCommon.getInstance()
										.convertToNumber(
												life.getjTextField().getText(),
												Double.class).doubleValue());
				// The start date is stored only after the calculation returns, so a failed
				// calculation leaves the previous start date in place.
				this.immobilization.setDateFrom(datePurchased.getDate());
			} else {
				// LINEAR and any other type go through this branch and start from the date of use.
				calculImmobilization = ToolsImmobilization
						.getInstance()
						.calculateImmobilization(
								dateUse.getDate(),
								dateEncloseExercice,
								ModelImmobilizationType
										.getInstance()
										.getEnum(
												immobilizationType
														.getjComboBox()
														.getSelectedItem()),
								ToolsCommon.getInstance()
										.convertToNumber(
												life.getjTextField().getText(),
												Double.class).doubleValue());
				this.immobilization.setDateFrom(dateUse.getDate());
			}
			rate.getjTextField()
					.setText(
							ToolsCommon.getInstance().convertToString(
									ToolsCommon.getInstance().round(
											calculImmobilization.getRate(), 2)));
			// This writes the computed end date into the deactivated field, which getField then
			// saves as dateTo.
			dateTo.setDate(calculImmobilization.getDateEnd());
			this.immobilization.setCoef(calculImmobilization.getCoef());
		} catch (ErrorException ex) {
			// The error is shown to the user and nothing is rethrown, so listeners that call this
			// keep running.
			MessageFactory.getMessageService().showMessageErrorException("error.calcul",
					PanelSarlImmobilization.class, ex);
		}
	}

	/**
	 * Renvoie l'id du panel de premier niveau
	 * 
	 * @return {@code PanelCoreInterfaceEnum}
	 */
	public PanelCoreInterfaceEnum getFirstLink() {
		// This and the next two methods return the panel ids for three levels: the main menu, the
		// expenditure menu and the immobilization list.
		return PanelCoreEnum.PanelMenu;
	}

	/**
	 * Recupere l'id du panel de deuxième niveau
	 * 
	 * @return {@code PanelCoreInterfaceEnum}
	 */
	public PanelCoreInterfaceEnum getSecondLink() {
		return PanelHomeEnum.PanelHomeExpenditureMenu;
	}

	/**
	 * Recupere l'id du panel de troisième niveau
	 * 
	 * @return {@code PanelCoreInterfaceEnum}
	 */
	public PanelCoreInterfaceEnum getThirdLink() {
		return PanelSarlEnum.PanelSarlFollowImmobilization;
	}

	@Override
	public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage() {
		// The link stage is this form itself.
		return PanelSarlEnum.PanelSarlImmobilization;
	}

	@Override
	public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully() {
		// Panel id returned for the success case: the immobilization follow list.
		return PanelSarlEnum.PanelSarlFollowImmobilization;
	}

	@Override
	public String getTitle() {
		return MessageFactory.getMessageService().getBundleStructure(
				"immobilization.informations");
	}

	@Override
	public AbstractModel getModelLinkStage() {
		// No model is linked to the stage.
		return null;
	}

	@Override
	public PersistService<Immobilization> getPersistService() {
		// Persistence for Immobilization records goes through the SARL immobilization service.
		return ImmobilizationFactory.getImmobilizationService();
	}

	@Override
	public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully() {
		// For the failure case the id is this form again.
		return PanelSarlEnum.PanelSarlImmobilization;
	}

	@Override
	public void setObject(Object object) {
		// Null is ignored here, unlike in the typed overloads, where null clears. The checks are
		// independent ifs on the runtime type. Each Follow type is fetched again in full, for
		// example a FollowProduct goes to setObject(FollowProduct), then the service, then
		// setObject(Product).
		if (object != null) {
			if (object instanceof FollowInvoiceDetail) {
				setObject((FollowInvoiceDetail) object);
			}
			if (object instanceof Product) {
				setObject((Product) object);
			}
			if (object instanceof FollowProduct) {
				setObject((FollowProduct) object);
			}
			if (object instanceof ImmobilizationLife) {
				setObject((ImmobilizationLife) object);
			}
			if (object instanceof FollowImmobilizationLife) {
				setObject((FollowImmobilizationLife) object);
			}
			if (object instanceof FollowCurrentImmobilization) {
				setObject((FollowCurrentImmobilization) object);
			}
			if (object instanceof CurrentImmobilization) {
				setObject((CurrentImmobilization) object);
			}
		}
	}

	/**
	 * Keeps the entity and shows its title. It then asks the service for the amount and writes
	 * that into both the amount and cost texts. If the lookup fails, an error is shown and amount
	 * and cost keep their previous values.
	 */
	public void setObject(CurrentImmobilization currentImmobilization) {
		this.currentImmobilizationEntity = currentImmobilization;
		if (this.currentImmobilizationEntity != null) {
			this.currentImmobilization.getjTextField().setText(
					this.currentImmobilizationEntity.getEntitled());
			AmountCurrentImmobilization amountCurrentImmobilization = null;
			try {
				amountCurrentImmobilization = CurrentImmobilizationFactory
						.getFollowCurrentImmobilizationService()
						.getAmountCurrentImmobilization(currentImmobilization);
			} catch (ErrorException ex) {
				MessageFactory.getMessageService().showMessageErrorException(
						"error.get", PanelSarlImmobilization.class, ex);
			}
			if (amountCurrentImmobilization != null) {
				amount.getjTextField().setText(
						ToolsCommon.getInstance().convertToString(
								amountCurrentImmobilization.getAmount()));
				cost.getjTextField().setText(
						ToolsCommon.getInstance().convertToString(
								amountCurrentImmobilization.getAmount()));
			}
		} else {
			this.currentImmobilization.getjTextField().setText("");
		}
	}

	/**
	 * The entity is fetched only when the row has an id. Without an id, or when the fetch fails,
	 * the previously held entity is shown again by the call below.
	 */
	public void setObject(FollowCurrentImmobilization followCurrentImmobilization) {
		if (followCurrentImmobilization != null
				&& followCurrentImmobilization.getId() != null) {
			try {
				currentImmobilizationEntity = CurrentImmobilizationFactory
						.getFollowCurrentImmobilizationService().get(
								followCurrentImmobilization);
			} catch (ErrorException ex) {
				MessageFactory.getMessageService().showMessageErrorException(
						"error.get", PanelSarlImmobilization.class, ex);
			}
		}
		setObject(currentImmobilizationEntity);
	}

	/**
	 * Same pattern as the other Follow overloads: fetch by id, otherwise keep the held base life,
	 * then display it.
	 */
	public void setObject(FollowImmobilizationLife followImmobilizationLife) {
		if (followImmobilizationLife != null
				&& followImmobilizationLife.getId() != null) {
			try {
				immobilizationLifeEntity = ImmobilizationFactory
						.getFollowImmobilizationLifeService().get(
								followImmobilizationLife);
			} catch (ErrorException ex) {
				MessageFactory.getMessageService().showMessageErrorException(
						"error.get", PanelSarlImmobilization.class, ex);
			}
		}
		setObject(immobilizationLifeEntity);
	}

	/**
	 * Shows the base life as a range, then seeds the corrected life with the lower bound and
	 * recalculates. Equal bounds give "5 " followed by the years text. Bounds 3 and 5 give "3 ",
	 * the "to" text, " 5 " and then the years text, and the corrected life becomes 3.
	 */
	public void setObject(ImmobilizationLife immobilizationLifeEntity) {
		this.immobilizationLifeEntity = immobilizationLifeEntity;
		if (this.immobilizationLifeEntity != null) {
			String yearsText = "";
			if (this.immobilizationLifeEntity.getYearFrom() == this.immobilizationLifeEntity
					.getYearTo()) {
				yearsText = this.immobilizationLifeEntity.getYearFrom()
						+ " "
						+ MessageFactory.getMessageService()
								.getBundleStructure("years.1");
			} else {
				yearsText = this.immobilizationLifeEntity.getYearFrom()
						+ " "
						+ MessageFactory.getMessageService()
								.getBundleStructure("to")
						+ " "
						+ this.immobilizationLifeEntity.getYearTo()
						+ " "
						+ MessageFactory.getMessageService()
								.getBundleStructure("years.1");
			}
			this.immobilizationLife.getjTextField().setText(yearsText);
			// Overwrites any corrected life the user typed. setField therefore writes the stored
			// life right after calling this.
			this.life
					.getjTextField()
					.setText(
							ToolsCommon.getInstance().convertToString(
									this.immobilizationLifeEntity.getYearFrom()));

		} else {
			this.immobilizationLife.getjTextField().setText("");
			this.life.getjTextField().setText("");
		}
		calculateImmobilization();
	}

	/**
	 * Fetches the full product when the row has an id. Otherwise, or on failure, the held product
	 * is shown again.
	 */
	public void setObject(FollowProduct followProduct) {
		if (followProduct != null && followProduct.getId() != null) {
			try {
				productEntity = ProductFactory.getFollowProductService()
						.get(followProduct);
			} catch (ErrorException ex) {
				MessageFactory.getMessageService().showMessageErrorException(
						"error.get", PanelSarlImmobilization.class, ex);
			}
		}
		setObject(productEntity);
	}

	/**
	 * The possession text is the formatted title followed by a space and the formatted brand.
	 */
	public void setObject(Product productEntity) {
		this.productEntity = productEntity;
		if (productEntity != null) {
			this.product.getjTextField().setText(
					ToolsClient.getInstance().formatString(
							productEntity.getEntitled())
							+ " "
							+ ToolsClient.getInstance().formatString(
									productEntity.getBrand()));
		} else {
			this.product.getjTextField().setText("");
		}

	}

	/**
	 * A lookup runs only when both the invoice id and the detail id are present. It loads the
	 * expenditure and scans its details for the one whose id equals the detail id. On a match, the
	 * form takes the expenditure date for both the purchase and use dates, the invoice number, the
	 * detail total as amount and cost, and the nature, category and subcategory labels. Otherwise
	 * the source fields are cleared.
	 */
	public void setObject(FollowInvoiceDetail followInvoiceDetail) {
		if (followInvoiceDetail != null
				&& followInvoiceDetail.getIdDetail() != null
				&& followInvoiceDetail.getIdInvoice() != null) {
			// A detail chosen before is not kept when this lookup fails or finds no such detail.
			expenditureDetail = null;
			try {
				expenditure = ExpenditureFactory.getExpenditureService()
						.get(followInvoiceDetail.getIdInvoice());
			} catch (ErrorException ex) {
				MessageFactory.getMessageService().showMessageErrorException(
						"error.get", PanelSarlImmobilization.class, ex);
			}
			// A missing or empty detail list leaves expenditureDetail null, which the check below
			// turns into a full clear.
			if (expenditure != null && expenditure.getExpenditureDetails() != null) {
				if (!expenditure.getExpenditureDetails().isEmpty()) {
					for (ExpenditureDetail ed : expenditure
							.getExpenditureDetails()) {
						// Null details and details without an id are skipped. The first detail
						// whose id matches wins.
						if (ed != null
								&& ed.getId() != null
								&& ed.getId().equals(
										followInvoiceDetail.getIdDetail())) {
							expenditureDetail = ed;
							break;
						}
					}
				}
			}
		}
		// The clear branch does not touch the dates or the cost, so these keep their last values.
		if (followInvoiceDetail == null || expenditure == null
				|| expenditureDetail == null) {
			expenditure = null;
			expenditureDetail = null;
			invoice.getjTextField().setText("");
			nature.getjTextField().setText("");
			category.getjTextField().setText("");
			subCategory.getjTextField().setText("");
			amount.getjTextField().setText("");
		} else {
			// Both dates take the invoice date. setField then overrides them with the stored
			// dates.
			datePurchased.setDate(expenditure.getDateExpenditure());
			dateUse.setDate(expenditure.getDateExpenditure());
			invoice.getjTextField().setText(expenditure.getNumberInvoice());
			amount.getjTextField().setText(
					ToolsCommon.getInstance().convertToString(
							expenditureDetail.getAmountTotal()));
			cost.getjTextField().setText(
					ToolsCommon.getInstance().convertToString(
							expenditureDetail.getAmountTotal()));
			// The plain title is used when it is non-blank. Otherwise the title for the JVM's
			// default locale is used. A missing nature or locale blanks the field.
			if (expenditureDetail.getNature() != null
					&& expenditureDetail.getNature().getLocale() != null) {
				if (expenditureDetail.getNature().getLocale().getEntitled() != null
						&& !expenditureDetail.getNature().getLocale()
								.getEntitled().trim().isEmpty()) {
					nature.getjTextField().setText(
							expenditureDetail.getNature().getLocale()
									.getEntitled());
				} else {
					nature.getjTextField().setText(
							expenditureDetail.getNature().getLocale()
									.getEntitled(Locale.getDefault()));
				}
			} else {
				nature.getjTextField().setText("");
			}
			// Same title rule as for the nature, applied to the category.
			if (expenditureDetail.getCategory() != null
					&& expenditureDetail.getCategory().getLocale() != null) {
				if (expenditureDetail.getCategory().getLocale().getEntitled() != null
						&& !expenditureDetail.getCategory().getLocale()
								.getEntitled().trim().isEmpty()) {
					category.getjTextField().setText(
							expenditureDetail.getCategory().getLocale()
									.getEntitled());
				} else {
					category.getjTextField().setText(
							expenditureDetail.getCategory().getLocale()
									.getEntitled(Locale.getDefault()));
				}

			} else {
				category.getjTextField().setText("");
			}
			// Same title rule again, applied to the subcategory.
			if (expenditureDetail.getSubCategory() != null
					&& expenditureDetail.getSubCategory().getLocale() != null) {
				if (expenditureDetail.getSubCategory().getLocale().getEntitled() != null
						&& !expenditureDetail.getSubCategory().getLocale()
								.getEntitled().trim().isEmpty()) {
					subCategory
							.getjTextField()
							.setText(
									expenditureDetail.getSubCategory()
											.getLocale().getEntitled());
				} else {
					subCategory
							.getjTextField()
							.setText(
									expenditureDetail.getSubCategory()
											.getLocale()
											.getEntitled(Locale.getDefault()));
				}
			} else {
				subCategory.getjTextField().setText("");
			}
		}
	}

	/**
	 * Loads a record into the form. It first resets every widget and switches to update mode. Null
	 * is replaced by a new immobilization, and an empty expenditure and detail are added so the id
	 * reads below have an object to call. The order matters: the stored values overwrite what the
	 * source setters fill in, and the final recalculation replaces the stored rate and end date
	 * whenever it succeeds.
	 */
	@Override
	public void setField(Immobilization immobilization) {
		this.reset();
		this.immobilization = immobilization;
		super.setUpdateMode(true);
		if (this.immobilization == null) {
			this.immobilization = new Immobilization();
		}
		if (this.immobilization.getExpenditure() == null) {
			this.immobilization.setExpenditure(new Expenditure());
		}
		if (this.immobilization.getExpenditureDetail() == null) {
			this.immobilization.setExpenditureDetail(new ExpenditureDetail());
		}

		// The stored end date and rate are shown first. The calculation at the end recomputes both
		// and only leaves them in place if it throws.
		this.dateTo.setDate(this.immobilization.getDateTo());
		rate.getjTextField().setText(
				ToolsCommon.getInstance().convertToString(
						ToolsCommon.getInstance().round(
								this.immobilization.getRate(), 2)));
		this.immobilizationType.getjComboBox().setSelectedItem(
				ModelImmobilizationType.getInstance().getString(
						this.immobilization.getImmobilizationType()));
		// This selection fires the part-type listener, which clears both sources. The source is
		// therefore loaded after this line.
		this.immobilizationPartType.getjComboBox().setSelectedItem(
				ModelImmobilizationPartType.getInstance().getString(
						this.immobilization.getImmobilizationPartType()));
		// Loading the base life sets the corrected life to its lower bound. The next line then
		// restores the stored corrected life.
		setObject(this.immobilization.getImmobilizationLife());
		life.getjTextField().setText(
				ToolsCommon.getInstance().convertToString(
						this.immobilization.getLife()));

		if (this.immobilization.getImmobilizationPartType() != null) {
			switch (this.immobilization.getImmobilizationPartType()) {
			case CURRENT_IMMOBILIZATION:
				setObject(this.immobilization.getCurrentImmobilization());
				break;
			case IMMOBILIZATION:
				// Rebuilds the lookup key from the stored expenditure and detail ids, so the
				// invoice data is reloaded from the service and not taken from the stored objects.
				FollowInvoiceDetail followInvoiceDetail = new FollowInvoiceDetail();
				followInvoiceDetail
						.setIdDetail(this.immobilization.getExpenditureDetail()
								.getId());
				followInvoiceDetail.setIdInvoice(this.immobilization.getExpenditure()
						.getId());
				setObject(followInvoiceDetail);
				break;
			default:
				break;
			}
		}
		// The stored dates and cost come after the source, which fills them from the invoice or
		// the current immobilization, so that corrections saved with the record are kept.
		datePurchased.setDate(this.immobilization.getDatePurchased());
		dateUse.setDate(this.immobilization.getDateUse());
		cost.getjTextField().setText(
				ToolsCommon.getInstance().convertToString(
						this.immobilization.getCost()));
		// The product is loaded last. It has no part in the calculation, so it needs no
		// recalculation.
		setObject(this.immobilization.getProduct());

		// Recomputes from the restored dates, type and life, so the displayed rate and end date
		// match the form.
		calculateImmobilization();
	}

	/**
	 * Writes the form into the held immobilization and returns that same instance.
	 * calculateImmobilization and later getField calls keep changing it until reset or setField
	 * replaces it. The cost, rate and corrected life are parsed from their texts as doubles. The
	 * entities are the ones last chosen through setObject.
	 */
	@Override
	public Immobilization getField() {
		resetError();
		if (immobilization == null) {
			immobilization = new Immobilization();
		}
		if (immobilization.getExpenditure() == null) {
			immobilization.setExpenditure(new Expenditure());
		}
		if (immobilization.getExpenditureDetail() == null) {
			immobilization.setExpenditureDetail(new ExpenditureDetail());
		}

		// The source is whatever setObject(FollowInvoiceDetail) last kept, which may be null after
		// a clear.
		this.immobilization.setExpenditure(expenditure);
		this.immobilization.setExpenditureDetail(expenditureDetail);

		this.immobilization.setDateTo(dateTo.getDate());
		this.immobilization.setDatePurchased(datePurchased.getDate());
		this.immobilization.setDateUse(dateUse.getDate());
		this.immobilization.setImmobilizationType(ModelImmobilizationType
				.getInstance()
				.getEnum(immobilizationType.getjComboBox().getSelectedItem()));
		this.immobilization
				.setImmobilizationPartType(ModelImmobilizationPartType
						.getInstance()
						.getEnum(
								immobilizationPartType.getjComboBox()
										.getSelectedItem()));
		this.immobilization.setCost(ToolsCommon.getInstance().convertToNumber(
				this.cost.getjTextField().getText(), Double.class)
				.doubleValue());
		this.immobilization.setRate(ToolsCommon.getInstance().convertToNumber(
				this.rate.getjTextField().getText(), Double.class)
				.doubleValue());
		this.immobilization.setLife(ToolsCommon.getInstance().convertToNumber(
				this.life.getjTextField().getText(), Double.class)
				.doubleValue());
		this.immobilization.setProduct(this.productEntity);

		this.immobilization
				.setCurrentImmobilization(this.currentImmobilizationEntity);
		this.immobilization.setImmobilizationLife(this.immobilizationLifeEntity);

		// The closing date is taken again on each call: the SARL profile's first-exercise date, or
		// the current time when the profile is of another kind.
		Profile p = PanelAeFactory.getInstance().getProfile();
		Date dateEncloseExercice = new Date();
		if (p instanceof SarlProfile) {
			dateEncloseExercice = ((SarlProfile) p).getDateFirstExercice();
		}
		this.immobilization.setDateEncloseExercice(dateEncloseExercice);

		return immobilization;
	}

	/**
	 * Clears the error label of each component so that messages from an earlier attempt do not
	 * stay visible. getField calls it first.
	 */
	protected void resetError() {
		dateTo.resetError();
		amount.resetError();
		cost.resetError();
		invoice.resetError();
		nature.resetError();
		category.resetError();
		subCategory.resetError();
		immobilizationType.resetError();
		rate.resetError();
		dateTo.resetError();
		product.resetError();
		datePurchased.resetError();
		dateUse.resetError();
		immobilizationLife.resetError();
		life.resetError();
		currentImmobilization.resetError();
		immobilizationPartType.resetError();
	}

	/**
	 * Empties every widget and starts a new held immobilization. The load flag is raised for the
	 * whole reset and lowered at the end. Update mode is switched off, so the form counts as a new
	 * record until setField switches it on again.
	 */
	@Override
	public void reset() {
		super.setLoad(true);
		resetError();
		this.immobilization = new Immobilization();
		dateTo.reset();
		amount.reset();
		invoice.reset();
		nature.reset();
		category.reset();
		subCategory.reset();
		immobilizationType.reset();
		cost.reset();
		rate.reset();
		product.reset();
		datePurchased.reset();
		dateUse.reset();
		immobilizationLife.reset();
		life.reset();
		currentImmobilization.reset();
		immobilizationPartType.reset();
		// The widget resets do not clear these chosen entities, so they are cleared here.
		// Otherwise getField would attach the previous product and base life.
		this.productEntity = null;
		this.immobilizationLifeEntity = null;

		super.setUpdateMode(false);
		super.setLoad(false);
	}

	public PanelCoreInterfaceEnum getPanelFollow() {
		// The follow panel is the same immobilization list that getThirdLink returns.
		return PanelSarlEnum.PanelSarlFollowImmobilization;
	}

}
