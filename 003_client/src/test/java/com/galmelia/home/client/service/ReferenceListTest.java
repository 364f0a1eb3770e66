package com.galmelia.home.client.service;

import static org.junit.Assert.assertEquals;

import com.galmelia.ae.client.services.product.ProductFactory;
import com.galmelia.ae.entity.product.Product;
import com.galmelia.home.client.service.category.CategoryFactory;
import com.galmelia.home.client.service.nature.NatureFactory;
import com.galmelia.home.client.service.subcategory.SubCategoryFactory;
import com.galmelia.home.client.service.theme.ThemeFactory;
import com.galmelia.home.client.service.vat.VatFactory;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.category.FollowCategory;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.nature.FollowNature;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.subcategory.FollowSubCategory;
import com.galmelia.home.entity.theme.Theme;
import com.galmelia.home.entity.vat.FollowVat;
import com.galmelia.home.entity.vat.Vat;
import com.galmelia.sarl.client.services.Server;

import java.util.List;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ReferenceListTest {

    @BeforeClass
    public static void start() throws Exception {
        Server.start("reference");
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void theSeededListsAreSharedAndNarrowedByTextAndParent() throws Exception {
        // the manager's natures, read by every user
        assertEquals(9, NatureFactory.getFollowNatureService().search(null, "", null, Locale.FRENCH).size());
        List<FollowNature> natures = NatureFactory.getFollowNatureService().search(null, "vente", null, Locale.FRENCH);
        assertEquals(1, natures.size());
        assertEquals("Ventes", natures.get(0).getEntitled());
        assertEquals(3, NatureFactory.getFollowNatureService().search(null, "", PartType.EXPENDITURE, Locale.FRENCH).size());
        Server.login("dev2");
        try {
            assertEquals("Sales", NatureFactory.getFollowNatureService()
                .search(null, "sale", null, Locale.ENGLISH).get(0).getEntitled());
        } finally {
            Server.login("dev1");
        }

        Nature sales = (Nature) NatureFactory.getFollowNatureService().get(natures.get(0));
        assertEquals(12, CategoryFactory.getFollowCategoryService().search(null, null, null, Locale.FRENCH).size());
        List<FollowCategory> categories = CategoryFactory.getFollowCategoryService().search(null, "", sales, Locale.FRENCH);
        assertEquals(2, categories.size());
        assertEquals("Prestations de services", categories.get(0).getEntitled());

        Category goods = (Category) CategoryFactory.getFollowCategoryService().get(categories.get(1));
        assertEquals(sales.getId(), goods.getNature().getId());
        assertEquals(12, SubCategoryFactory.getFollowSubCategoryService().search(null, "", null, Locale.FRENCH).size());
        assertEquals(3, SubCategoryFactory.getFollowSubCategoryService().search(null, "", sales, Locale.FRENCH).size());
        List<FollowSubCategory> subCategories = SubCategoryFactory.getFollowSubCategoryService()
            .search(null, "", goods, Locale.ENGLISH);
        assertEquals("[Domestic sales, Export sales]", "[" + subCategories.get(0).getEntitled() + ", "
            + subCategories.get(1).getEntitled() + "]");

        List<FollowVat> rates = VatFactory.getFollowVatService().search(null, "", null, Locale.FRENCH);
        assertEquals(4, rates.size());
        assertEquals(20, rates.get(0).getRate(), 0);
        List<FollowVat> reduced = VatFactory.getFollowVatService().search(null, "5,5", null, Locale.FRENCH);
        assertEquals(1, reduced.size());
        assertEquals(5.5, ((Vat) VatFactory.getFollowVatService().get(reduced.get(0))).getRate(), 0);
    }

    @Test
    public void aUsersThemesAndProductsAreHisOwn() throws Exception {
        Theme theme = new Theme();
        theme.setEntitled("Salon de Lyon");
        ThemeFactory.getThemeService().add(theme);
        Product product = new Product();
        product.setEntitled("Serveur");
        product.setBrand("Dell");
        ProductFactory.getProductService().add(product);

        assertEquals(1, ThemeFactory.getFollowThemeService().search(null, "lyon", null, null).size());
        assertEquals(0, ThemeFactory.getFollowThemeService().search(null, "paris", null, null).size());
        assertEquals("Dell", ProductFactory.getFollowProductService().search(null, "dell", null, null).get(0).getBrand());
        Server.login("dev2");
        try {
            assertEquals(0, ThemeFactory.getFollowThemeService().search(null, "", null, null).size());
            assertEquals(0, ProductFactory.getFollowProductService().search(null, "", null, null).size());
        } finally {
            Server.login("dev1");
        }
        ThemeFactory.getFollowThemeService().remove(ThemeFactory.getFollowThemeService().search(null, "", null, null).get(0));
        assertEquals(0, ThemeFactory.getFollowThemeService().search(null, "", null, null).size());
    }
}
