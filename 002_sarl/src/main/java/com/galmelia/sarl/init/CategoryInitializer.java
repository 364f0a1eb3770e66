/*
 * Loads the category reference tree from the /init/categories.csv resource into the given
 * Hibernate session, one CSV line at a time. A line may set the current PartType through a keyword
 * in its first column, and may add a Nature, a Category and a SubCategory, each persisted at once.
 * The current* fields carry state between lines, so a child is attached to the last parent created
 * on that line or an earlier one, and file order decides the hierarchy. Every entity gets an
 * Access owned by the id given to the constructor.
 */
package com.galmelia.sarl.init;

import com.galmelia.core.tools.ParserTools;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.language.Language;
import com.galmelia.home.entity.language.LanguageEntity;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.subcategory.SubCategory;

import org.hibernate.Session;

public class CategoryInitializer extends DefaultInitializer {
	
	private final String resourceName = "/init/categories.csv";
	/**
	 * Last type and entities seen; they stay set across lines and are null until the first line
	 * that sets them.
	 */
	private PartType currentType;
	private Nature currentNature;
	private Category currentCategory;
	private SubCategory currentSubCategory;

	public CategoryInitializer(Session session, Long idFacomManager) {
		super(session, idFacomManager);
	}

	public void start() throws Exception {
		ParserTools.getInstance().parseResource(resourceName, new ParserTools.ParseListener() {

			public String parseLine(String lineToParse) {
				String[] values = ParserTools.getInstance().csvToString(lineToParse);
				// Null results and empty arrays are skipped without touching the current state.
				if (values != null) {
					if (values.length > 0) {
						parse(values);
					}
				}
				return null;
			}
		});

	}

	private void parse(String[] values) {
		String designation = values[0];
		if (designation != null) {
			// Quotes are stripped before the keyword is matched, case-insensitively.
			designation = designation.replaceAll("\"", "");
			if (designation.equalsIgnoreCase("REVENUS")) {
				currentType = PartType.INCOME;
			} else if (designation.equalsIgnoreCase("DEPENSES")) {
				currentType = PartType.EXPENDITURE;
			} else if (designation.equalsIgnoreCase("IMPOTS")) {
				currentType = PartType.TAXE;
			} else if (designation.equalsIgnoreCase("CREDITS")) {
				currentType = PartType.CREDIT;
			} else if (designation.equalsIgnoreCase("BANQUE")) {
				currentType = PartType.BANK;
			} else if (!designation.trim().isEmpty()) {
				LOG.config("Parsing unknown designation : " + designation);
				return;
			}
		}
		// Fewer than 3 columns carry no nature names, so nothing is created; the later length
		// checks stop the same way before each next level.
		if (values.length < 3) {
			return;
		}

		String natureNameFr = values[1];
		String natureNameEn = values[2];
		String natureSecondNameFr = "";
		String natureSecondNameEn = "";
		String naturenAccountant = "0";
		String natureUnmargined = "0";
		// Column layout of a full 17-column line: 0 keyword, 1-2 nature names, 3-4 category names,
		// 5-6 subcategory names, 7-10 nature second names, accountant number and unmargined flag,
		// then 11-13 and 14-16 the same extras for category and subcategory. Shorter lines fall
		// back to empty second names and "0".
		if (values.length >= 11) {
			natureSecondNameFr = values[7];
			natureSecondNameEn = values[8];
			naturenAccountant = values[9];
			natureUnmargined = values[10];
		}

		// Both names must be non-blank once quotes are removed; otherwise currentNature keeps its
		// previous value and this line's category is attached to it.
		if (natureNameFr != null && !natureNameFr.replaceAll("\"", "").trim().isEmpty() &&
				natureNameEn != null && !natureNameEn.replaceAll("\"", "").trim().isEmpty()) {
			currentNature = createNature(currentType,
					natureNameFr.replaceAll("\"", ""),
					natureNameEn.replaceAll("\"", ""),
					natureSecondNameFr.replaceAll("\"", ""),
					natureSecondNameEn.replaceAll("\"", ""),
					naturenAccountant.replaceAll("\"", ""),
					natureUnmargined.replaceAll("\"", "").equals("1"));
			session.persist(currentNature);
		}
		if (values.length < 5) {
			return;
		}

		String categoryNameFr = values[3];
		String categoryNameEn = values[4];

		String categorySecondNameFr = "";
		String categorySecondNameEn = "";
		String categorynAccountant = "0";
		if (values.length >= 14) {
			categorySecondNameFr = values[11];
			categorySecondNameEn = values[12];
			categorynAccountant = values[13];
		}

		if (categoryNameFr != null && !categoryNameFr.replaceAll("\"", "").trim().isEmpty() &&
				categoryNameEn != null && !categoryNameEn.replaceAll("\"", "").trim().isEmpty()) {
			// Parent is whatever currentNature holds, which is null if no nature line has been
			// read yet.
			currentCategory = createCategory(currentNature,
					categoryNameFr.replaceAll("\"", ""),
					categoryNameEn.replaceAll("\"", ""),
					categorySecondNameFr.replaceAll("\"", ""),
					categorySecondNameEn.replaceAll("\"", ""),
					categorynAccountant.replaceAll("\"", ""));
			session.persist(currentCategory);
		}


		if (values.length < 7) {
			return;
		}

		String subCategoryNameFr = values[5];
		String subCategoryNameEn = values[6];

		String subCategorySecondNameFr = "";
		String subCategorySecondNameEn = "";
		String subCategorynAccountant = "0";
		if (values.length >= 17) {
			subCategorySecondNameFr = values[14];
			subCategorySecondNameEn = values[15];
			subCategorynAccountant = values[16];
		}

		if (subCategoryNameFr != null && !subCategoryNameFr.replaceAll("\"", "").trim().isEmpty() &&
				subCategoryNameEn != null && !subCategoryNameEn.replaceAll("\"", "").trim().isEmpty()) {
			// Attached to the category from this line if one was created, else to the last earlier
			// one.
			currentSubCategory = createSubCategory(currentCategory,
					subCategoryNameFr.replaceAll("\"", ""),
					subCategoryNameEn.replaceAll("\"", ""),
					subCategorySecondNameFr.replaceAll("\"", ""),
					subCategorySecondNameEn.replaceAll("\"", ""),
					subCategorynAccountant.replaceAll("\"", ""));
			session.persist(currentSubCategory);
		}

	}

	/**
	 * Builds an unsaved Nature with French and English names and second names; parse persists it.
	 * The accountant number is converted to Integer by ToolsCommon.
	 */
	private Nature createNature(PartType partType, String natureNameFr, String natureNameEn, String natureSecondNameFr,
			String natureSecondNameEn, String nAccountant, boolean unmargined) {
		Nature nature = new Nature();
		nature.setPartType(partType);
		nature.setAccess(createAccess());

		nature.setLocale(new Language());
		nature.getLocale().setEntitledFr(natureNameFr);
		nature.getLocale().setEntitledEn(natureNameEn);

		nature.setLocaleSecond(new LanguageEntity());
		nature.getLocaleSecond().setEntitledFr(natureSecondNameFr);
		nature.getLocaleSecond().setEntitledEn(natureSecondNameEn);

		nature.setnAccountant(ToolsCommon.getInstance().convertToNumber(nAccountant, Integer.class));
		nature.setUnmargined(unmargined);
		return nature;
	}

	/**
	 * Same shape as createNature, with the nature as parent and no unmargined flag.
	 */
	private Category createCategory(Nature nature, String categoryNameFr, String categoryNameEn,
			String categorySecondNameFr, String categorySecondNameEn, String nAccountant) {
		Category category = new Category();
		category.setNature(nature);
		category.setLocale(new Language());
		category.getLocale().setEntitledFr(categoryNameFr);
		category.getLocale().setEntitledEn(categoryNameEn);
		category.setLocaleSecond(new LanguageEntity());
		category.getLocaleSecond().setEntitledFr(categorySecondNameFr);
		category.getLocaleSecond().setEntitledEn(categorySecondNameEn);
		category.setnAccountant(ToolsCommon.getInstance().convertToNumber(nAccountant, Integer.class));

		category.setAccess(createAccess());

		return category;
	}

	/**
	 * Same shape again, with the category as parent.
	 */
	private SubCategory createSubCategory(Category category, String subCategoryNameFr, String subCategoryNameEn,
			String subCategorySecondNameFr, String subCategorySecondNameEn, String nAccountant) {
		SubCategory subCategory = new SubCategory();
		subCategory.setCategory(category);
		subCategory.setLocale(new Language());
		subCategory.getLocale().setEntitledFr(subCategoryNameFr);
		subCategory.getLocale().setEntitledEn(subCategoryNameEn);
		subCategory.setLocaleSecond(new LanguageEntity());
		subCategory.getLocaleSecond().setEntitledFr(subCategorySecondNameFr);
		subCategory.getLocaleSecond().setEntitledEn(subCategorySecondNameEn);
		subCategory.setnAccountant(ToolsCommon.getInstance().convertToNumber(nAccountant, Integer.class));

		subCategory.setAccess(createAccess());

		return subCategory;
	}
}
