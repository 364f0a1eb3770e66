/*
 * Shows a paginated, filterable list of journal VAT entries with a six-figure VAT summary. Each
 * entity filter (tier, theme, nature, category, sub-category, VAT rate) opens a home follow panel
 * in select mode aimed at this panel, and the chosen row comes back through setObject(Object).
 * That method resolves follow rows to full entities and hands them to typed setters, and each
 * setter stores the entity, rewrites the filter text and calls updateList. getList then sends the
 * stored entities, both combo selections, the default locale and the period to the VAT search
 * service.
 */
package com.galmelia.sarl.client.scoreboard.journalentries.journalvat.follow.list;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.abstracttable.DefaultTableEditorCellPhoto;
import com.galmelia.core.client.panelutil.PanelCoreFilterCombobox;
import com.galmelia.core.client.panelutil.PanelCoreFilterEntity;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCorePhotoRowTable;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.PaginableList;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.service.category.CategoryFactory;
import com.galmelia.home.client.service.nature.NatureFactory;
import com.galmelia.home.client.service.subcategory.SubCategoryFactory;
import com.galmelia.home.client.service.theme.ThemeFactory;
import com.galmelia.home.client.service.tier.TierFactory;
import com.galmelia.home.client.service.vat.VatFactory;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.category.FollowCategory;
import com.galmelia.home.entity.journalvat.AmountJournalVat;
import com.galmelia.home.entity.journalvat.FollowJournalVat;
import com.galmelia.home.entity.nature.FollowNature;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.subcategory.FollowSubCategory;
import com.galmelia.home.entity.subcategory.SubCategory;
import com.galmelia.home.entity.theme.FollowTheme;
import com.galmelia.home.entity.theme.Theme;
import com.galmelia.home.entity.tier.FollowTier;
import com.galmelia.home.entity.tier.Tier;
import com.galmelia.home.entity.vat.FollowVat;
import com.galmelia.home.entity.vat.Vat;
import com.galmelia.sarl.client.PanelSarlEnum;
import com.galmelia.sarl.client.scoreboard.journalentries.journalvat.follow.table.TableModelFollowJournalVat;
import com.galmelia.sarl.client.scoreboard.journalentries.journalvat.model.ModelJournalVatType;
import com.galmelia.sarl.client.scoreboard.journalentries.journalvat.model.ModelVatDateType;
import com.galmelia.sarl.client.services.journalvat.JournalVatFactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Locale;

import javax.swing.JComboBox;

public class PanelSarlFollowJournalVat extends PanelCoreFollow<FollowJournalVat> implements SetObject {

	/**
	 * Each filter widget is paired with the entity it currently holds; getList sends the entity
	 * fields, not the text shown in the widgets.
	 */
	private PanelCoreFilterEntity tier;
	private Tier tierEntity;

	private PanelCoreFilterEntity theme;
	private Theme themeEntity;
		
	private PanelCoreFilterEntity natureFilter;
	private PanelCoreFilterEntity categoryFilter;
	private PanelCoreFilterEntity subCategoryFilter;
	
	/**
	 * Kept apart from their widgets because the category and sub-category buttons read them to
	 * scope the selection panels they open.
	 */
	private Nature natureEntity;
	private Category categoryEntity;
	private SubCategory subCategoryEntity;
	
	private PanelCoreFilterEntity vat;
	private Vat vatEntity;
	
	private PanelCoreFilterCombobox journalVatType = new PanelCoreFilterCombobox(this, MessageFactory.getMessageService().getBundleStructure("vat.type"));
	private PanelCoreFilterCombobox vatDateType;
	
	public PanelSarlFollowJournalVat() {
		super(PanelSarlEnum.PanelSarlFollowJournalVat, true, false);
		// The model singleton is bound to this combo box, and getList later turns the selected
		// item back into an enum through the same singleton.
		super.addFilterAll(journalVatType.getjComboBox());
		ModelJournalVatType.getInstance().setComboBox(journalVatType.getjComboBox());
		// Any change of selection re-runs the search at once.
		journalVatType.getjComboBox().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				updateList();
			}
		});
		
		vatDateType = new PanelCoreFilterCombobox(this, MessageFactory.getMessageService().getBundleStructure("date.vat.type"));
		super.addFilterAll(vatDateType.getjComboBox());
		ModelVatDateType.getInstance().setComboBox(vatDateType.getjComboBox());
		vatDateType.getjComboBox().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				updateList();
			}
		});
		
		// The title button switches the home panel to the tier list in select mode targeting this
		// panel, so a picked tier returns through setObject.
		tier = new PanelCoreFilterEntity(MessageFactory.getMessageService().getBundleStructure("tiers")){
			@Override
			public void jButtonTitleActionPerformed() {
				PanelHomeFactory.getInstance().getPanelHomeFollowTier().setSelectMode(PanelSarlEnum.PanelSarlFollowJournalVat);
				PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowTier);
			}
			
			@Override
			public void jButtonResetActionPerformed() {
				// The cast selects the Tier overload, which clears the stored tier and its text
				// and refreshes the list; a bare null would match several setObject overloads.
				setObject((Tier)null);
			}
		};

		theme = new PanelCoreFilterEntity(MessageFactory.getMessageService().getBundleStructure("theme")){
			@Override
			public void jButtonTitleActionPerformed() {
				PanelHomeFactory.getInstance().getPanelHomeFollowTheme().setSelectMode(PanelSarlEnum.PanelSarlFollowJournalVat);
				PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowTheme);
			}

			@Override
			public void jButtonResetActionPerformed() {
				setObject((Theme)null);
			}
		};
		
		natureFilter = new PanelCoreFilterEntity(MessageFactory.getMessageService().getBundleStructure("nature")){
			@Override
			public void jButtonTitleActionPerformed() {
				PanelHomeFactory.getInstance().getPanelHomeFollowNature().setSelectMode(PanelSarlEnum.PanelSarlFollowJournalVat);
				PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowNature);
			}
			
			@Override
			public void jButtonResetActionPerformed() {
				setObject((Nature)null);
			}
		};
		
		// With a nature already chosen, the category list is opened with addPanelNoReset and then
		// given that nature; with none, it opens through the plain addPanel.
		categoryFilter = new PanelCoreFilterEntity(MessageFactory.getMessageService().getBundleStructure("category")){
			@Override
			public void jButtonTitleActionPerformed() {
				PanelHomeFactory.getInstance().getPanelHomeFollowCategory().setSelectMode(PanelSarlEnum.PanelSarlFollowJournalVat);
				if (natureEntity!=null){
					PanelHomeFactory.getInstance().getPanel().addPanelNoReset(PanelHomeEnum.PanelHomeFollowCategory);
					PanelHomeFactory.getInstance().getPanelHomeFollowCategory().setObject(natureEntity);
				} else {
					PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowCategory);
				}
			}
			
			@Override
			public void jButtonResetActionPerformed() {
				setObject((Category)null);
			}
		};
		
		// Scopes the sub-category list by the most specific choice held: the category first, else
		// the nature, else nothing.
		subCategoryFilter = new PanelCoreFilterEntity(MessageFactory.getMessageService().getBundleStructure("sub.category")){
			@Override
			public void jButtonTitleActionPerformed() {
				PanelHomeFactory.getInstance().getPanelHomeFollowSubCategory().setSelectMode(PanelSarlEnum.PanelSarlFollowJournalVat);
				if (categoryEntity!=null){
					PanelHomeFactory.getInstance().getPanel().addPanelNoReset(PanelHomeEnum.PanelHomeFollowSubCategory);
					PanelHomeFactory.getInstance().getPanelHomeFollowSubCategory().setObject(categoryEntity);
				} else {
					if (natureEntity!=null){
						PanelHomeFactory.getInstance().getPanel().addPanelNoReset(PanelHomeEnum.PanelHomeFollowSubCategory);
						PanelHomeFactory.getInstance().getPanelHomeFollowSubCategory().setObject(natureEntity);
					} else {
						PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowSubCategory);
					}
				}
			}

			@Override
			public void jButtonResetActionPerformed() {
				setObject((SubCategory)null);
			}
		};
		
		vat = new PanelCoreFilterEntity(MessageFactory.getMessageService().getBundleStructure("vat.rate")){
			@Override
			public void jButtonTitleActionPerformed() {
				PanelHomeFactory.getInstance().getPanelHomeFollowVat().setSelectMode(PanelSarlEnum.PanelSarlFollowJournalVat);
				PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowVat);
			}

			@Override
			public void jButtonResetActionPerformed() {
				setObject((Vat)null);
			}
		};

		// Lays out four filter rows, pairing entity filters with the two combo boxes.
		init(null, new PanelCoreGridBagLayout[]{
				new PanelCoreGridBagLayout(true).addCmp(tier, journalVatType),
				new PanelCoreGridBagLayout(true).addCmp(natureFilter, vatDateType),
				new PanelCoreGridBagLayout(true).addCmp(categoryFilter, vat),
				new PanelCoreGridBagLayout(true).addCmp(subCategoryFilter),
		});
		
		// Puts the find icon on the title button of each entity filter.
		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.FIND, tier.getjButtonTitle(),StyleConstants.imageButtonFilter, "Center", "West");
		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.FIND, subCategoryFilter.getjButtonTitle(),StyleConstants.imageButtonFilter, "Center", "West");
		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.FIND, natureFilter.getjButtonTitle(),StyleConstants.imageButtonFilter, "Center", "West");
		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.FIND, theme.getjButtonTitle(),StyleConstants.imageButtonFilter, "Center", "West");
		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.FIND, categoryFilter.getjButtonTitle(),StyleConstants.imageButtonFilter, "Center", "West");
		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.FIND, vat.getjButtonTitle(),StyleConstants.imageButtonFilter, "Center", "West");
	}

	@Override
	public int nbLignTitles() {
		return 2;
	}
	
	/**
	 * Six titles whose order matches indices 0 to 5 used by calculateAmounts.
	 */
	@Override
	public String[] getTitleAmounts() {
		return new String[]{MessageFactory.getMessageService().getBundleStructure("ca"), MessageFactory.getMessageService().getBundleStructure("collected"), 
				MessageFactory.getMessageService().getBundleStructure("vat.to.paid"), MessageFactory.getMessageService().getBundleStructure("deductible"),
				MessageFactory.getMessageService().getBundleStructure("vat.immobilization"), MessageFactory.getMessageService().getBundleStructure("credit")};
	}
	
    @Override
    protected void calculateAmounts(PaginableList<FollowJournalVat> list) {
    	// Leaves the summary untouched when the list's amount is not an AmountJournalVat.
    	if (list.getAmount() instanceof AmountJournalVat){
    		AmountJournalVat amountJournalVat = (AmountJournalVat) list.getAmount();
    		super.setAmount(0, amountJournalVat.getCa(), null);
    		super.setAmount(1, amountJournalVat.getCollected(), null);
    		
    		// VAT to pay and credit never both show a figure: collected 1200 against deductible
    		// 800 gives 400 to pay and 0 credit, while collected 500 against 700 gives 0 to pay
    		// and 200 credit; equal values give 0 for both.
    		if (amountJournalVat.getCollected()>amountJournalVat.getDeductible()){
    			super.setAmount(2, amountJournalVat.getCollected() - amountJournalVat.getDeductible(), null);
    		} else {
        		super.setAmount(2, (double)0, null);
    		}

    		// Shown deductible excludes immobilization, which has its own slot: deductible 800
    		// with immobilization 300 shows 500 and 300.
    		super.setAmount(3, amountJournalVat.getDeductible() - amountJournalVat.getImmobilization(), null);
    		super.setAmount(4, amountJournalVat.getImmobilization(), null);
    		
    		if (amountJournalVat.getCollected()<amountJournalVat.getDeductible()){
    			super.setAmount(5, amountJournalVat.getDeductible() - amountJournalVat.getCollected(), null);
    		} else {
        		super.setAmount(5, (double)0, null);
    		}
    	}
    }
	
	@Override
	public void setObject(Object object) {
		// Null is ignored, and so is any type not listed. The checks are not chained with else, so
		// an object matching several types reaches each matching setter.
		if (object!=null){
			if (object instanceof FollowNature){
				setObject((FollowNature)object);
			}
			if (object instanceof FollowCategory){
				setObject((FollowCategory)object);
			}
			if (object instanceof FollowSubCategory){
				setObject((FollowSubCategory)object);
			}
			if (object instanceof FollowTier){
				setObject((FollowTier)object);
			}
			if (object instanceof Tier){
				setObject((Tier)object);
			}
			if (object instanceof FollowTheme){
				setObject((FollowTheme)object);
			}
			if (object instanceof Theme){
				setObject((Theme)object);
			}
			if (object instanceof FollowVat){
				setObject((FollowVat)object);
			}
			if (object instanceof Vat){
				setObject((Vat)object);
			}
			if (object instanceof Nature){
				setObject((Nature)object);
			}
			if (object instanceof Category){
				setObject((Category)object);
			}
			if (object instanceof SubCategory){
				setObject((SubCategory)object);
			}
		}
	}

	public void setObject(FollowNature followNature){
		// Only a row with an id is looked up; on a failed lookup the error is shown and the
		// previous nature is kept. Either way the current nature is re-applied so the text and
		// list refresh.
		if (followNature!=null && followNature.getId()!=null){
			try {
				natureEntity = NatureFactory.getFollowNatureService().get(followNature);
			} catch (ErrorException ex) {
				MessageFactory.getMessageService().showMessageErrorException("error.get", PanelSarlFollowJournalVat.class, ex);
			}
		}
		setObject(natureEntity);
	}
	
	public void setObject(FollowCategory followCategory){
		if (followCategory!=null && followCategory.getId()!=null){
			try {
				categoryEntity = CategoryFactory.getFollowCategoryService().get(followCategory);
			} catch (ErrorException ex) {
				MessageFactory.getMessageService().showMessageErrorException("error.get", PanelSarlFollowJournalVat.class, ex);
			}
		}
		setObject(categoryEntity);
	}
	
	public void setObject(FollowSubCategory followSubCategory){
		if (followSubCategory!=null && followSubCategory.getId()!=null){
			try {
				subCategoryEntity = SubCategoryFactory.getFollowSubCategoryService().get(followSubCategory);
			} catch (ErrorException ex) {
				MessageFactory.getMessageService().showMessageErrorException("error.get", PanelSarlFollowJournalVat.class, ex);
			}
		}
		setObject(subCategoryEntity);
	}
	
	public void setObject(Nature nature){
		natureEntity=nature;
		// The text uses the locale's entitled label when it is non-blank, otherwise the label for
		// the default Locale; a null nature or locale empties the field.
		if (natureEntity!=null && natureEntity.getLocale()!=null){
			if (natureEntity.getLocale().getEntitled()!=null && !natureEntity.getLocale().getEntitled().trim().isEmpty()){
				natureFilter.getjTextField().setText(natureEntity.getLocale().getEntitled());
			} else {
				natureFilter.getjTextField().setText(natureEntity.getLocale().getEntitled(Locale.getDefault()));
			}
		} else {
			natureFilter.getjTextField().setText("");
		}
		updateList();
	}
	
	public void setObject(Category entity){
		categoryEntity=entity;
		if (categoryEntity!=null && categoryEntity.getLocale()!=null){
			if (categoryEntity.getLocale().getEntitled()!=null && !categoryEntity.getLocale().getEntitled().trim().isEmpty()){
				categoryFilter.getjTextField().setText(categoryEntity.getLocale().getEntitled());
			} else {
				categoryFilter.getjTextField().setText(categoryEntity.getLocale().getEntitled(Locale.getDefault()));
			}
			// Also fills the nature filter from the category, which triggers its own updateList
			// before this method's one. This runs only when both the category and its locale are
			// non-null, so clearing the category leaves the nature as it was.
			setObject(categoryEntity.getNature());
		} else {
			categoryFilter.getjTextField().setText("");
		}
		updateList();
	}
	
	public void setObject(SubCategory entity){
		subCategoryEntity=entity;
		if (subCategoryEntity!=null && subCategoryEntity.getLocale()!=null){
			if (subCategoryEntity.getLocale().getEntitled()!=null && !subCategoryEntity.getLocale().getEntitled().trim().isEmpty()){
				subCategoryFilter.getjTextField().setText(subCategoryEntity.getLocale().getEntitled());
			} else {
				subCategoryFilter.getjTextField().setText(subCategoryEntity.getLocale().getEntitled(Locale.getDefault()));
			}
			// Cascades up to category and nature, so picking a sub-category triggers three
			// updateList calls: nature, then category, then sub-category.
			setObject(subCategoryEntity.getCategory());
		} else {
			subCategoryFilter.getjTextField().setText("");
		}
		updateList();
	}

	private void setObject(FollowVat followVat){
		// Unlike the other follow setters, a null row or one without an id clears the stored VAT
		// rate rather than keeping it.
		if (followVat!=null && followVat.getId()!=null){
			try{
				vatEntity = VatFactory.getFollowVatService().get(followVat);
			} catch (ErrorException ex){
				MessageFactory.getMessageService().showMessageErrorException("error.get", PanelSarlFollowJournalVat.class, ex);
			}
		} else {
			vatEntity = null;
		}
		setObject(vatEntity);
	}

	/**
	 * The parameter shadows the field, hence this.vatEntity; the filter text is the rate formatted
	 * as a percentage.
	 */
	private void setObject(Vat vatEntity){
		this.vatEntity = vatEntity;
		if (vatEntity!=null){
    		vat.getjTextField().setText(ToolsClient.getInstance().formatPourcent(vatEntity.getRate()));
		} else {
    		vat.getjTextField().setText("");
		}
		updateList();
	}
	
	public void setObject(FollowTier followTier){
		if (followTier!=null && followTier.getId()!=null){
			try {
				tierEntity = TierFactory.getFollowTierService().get(followTier);
			} catch (ErrorException ex) {
				MessageFactory.getMessageService().showMessageErrorException("error.get", PanelSarlFollowJournalVat.class, ex);
			}
		}
		setObject(tierEntity);
	}
	
	/**
	 * The parameter shadows the tier widget field, so the widget is reached through this.tier.
	 */
	public void setObject(Tier tier){
		this.tierEntity = tier;
		if (tierEntity!=null){
			this.tier.getjTextField().setText(tierEntity.getTierName());
		} else {
			this.tier.getjTextField().setText("");
		}
		updateList();
	}
	
	public void setObject(FollowTheme followTheme){
		if (followTheme!=null && followTheme.getId()!=null){
			try {
				themeEntity = ThemeFactory.getFollowThemeService().get(followTheme);
			} catch (ErrorException ex) {
				MessageFactory.getMessageService().showMessageErrorException("error.get", PanelSarlFollowJournalVat.class, ex);
			}
		}
		setObject(themeEntity);
	}

	public void setObject(Theme newTheme){
		themeEntity = newTheme;
		if (themeEntity!=null){
			theme.getjTextField().setText(themeEntity.getEntitled());
		} else {
			theme.getjTextField().setText("");
		}
		updateList();
	}
	
	public void reset(){
		// Every filter widget and the common follow state are reset while the load flag is set.
		// The period panel is reset only after the flag is cleared.
		setLoad(true);
		tier.reset();
		theme.reset();
		vat.reset();
		journalVatType.reset();
		vatDateType.reset();
		natureFilter.reset();
		categoryFilter.reset();
		subCategoryFilter.reset();
		resetPanelCoreFollow();
		setLoad(false);
		super.getPanelPeriod(PanelSarlEnum.PanelSarlFollowJournalVat).reset();
	}

	@Override
	public String getTitle() {
		return MessageFactory.getMessageService().getBundleStructure("journal.vat");
	}

	@Override
	public PanelCoreInterfaceEnum getFirstLink() {
		return PanelCoreEnum.PanelMenu;
	}

	@Override
	public PanelCoreInterfaceEnum getSecondLink() {
		return PanelHomeEnum.PanelHomeScoreboardMenu;
	}

	@Override
	public PanelCoreInterfaceEnum getThirdLink() {
		return PanelAeEnum.PanelAeJournalEntriesMenu;
	}

	@Override
	protected List<FollowJournalVat> getList(Paginator paginator) throws ErrorException {
		// Filters go to the search by position, so the order of this array must match what the
		// service reads. Unset entity fields are passed as null, the ninth slot is always null,
		// and the combo items are converted to enums before sending.
		return JournalVatFactory.getFollowJournalVatService().search(paginator, 
				new Object[]{tierEntity, themeEntity,
				natureEntity, categoryEntity, subCategoryEntity, 
				vatEntity,
				ModelJournalVatType.getInstance().getEnum(journalVatType.getjComboBox().getSelectedItem()),
				ModelVatDateType.getInstance().getEnum(vatDateType.getjComboBox().getSelectedItem()),  
				null, Locale.getDefault(), super.getPanelPeriod(PanelSarlEnum.PanelSarlFollowJournalVat).getPeriod()}
		);
	}

	
	@Override
	protected void initializeTable() {
		PanelCorePhotoRowTable panelCorePhotoRowTable = new PanelCorePhotoRowTable();
		// The model is set before the row sorter is enabled. Columns of type byte[] are drawn as
		// photos, and rows take the photo panel's maximum height.
		getTable().setModel(new TableModelFollowJournalVat());
		getTable().setAutoCreateRowSorter(this);
		getTable().setDefaultRenderer(byte[].class, new DefaultTableEditorCellPhoto(panelCorePhotoRowTable));
		getTable().setDefaultRowHeight(panelCorePhotoRowTable.getHeightMax());
	}

	@Override
	public PanelCoreInterfaceEnum[] getSelect() {
		// No select targets are offered from this list.
		return new PanelCoreInterfaceEnum[]{};
	}
}
