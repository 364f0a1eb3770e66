package com.galmelia.sarl.init;

import com.galmelia.core.tools.ParserTools;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.entity.language.LanguageEntity;
import com.galmelia.home.entity.vat.Vat;

import org.hibernate.Session;

/**
 * 
 * Initializer for {@link Vat}.
 * From vat.csv
 */
public class VatInitializer extends DefaultInitializer {

    /**
     * The name of the data for {@link Vat}.
     */
    private final String resourceName = "/init/vat.csv";

    /**
     * Constructeur.
     * 
     * @param session
     *            The session to use.
     * @param idFacomManager
     *            The id of the facom manager.
     */
    public VatInitializer(Session session, Long idFacomManager) {
	super(session, idFacomManager);
    }

    /**
     * Apply the initialization.
     */
    @Override
    public void start() throws Exception {
	// Each line of the resource is handed to the listener; the listener always returns null, and
	// nothing here reads that value.
	ParserTools.getInstance().parseResource(resourceName,
		new ParserTools.ParseListener() {

		    @Override
		    public String parseLine(String lineToParse) {
			String[] values = ParserTools.getInstance().csvToString(
				lineToParse);
			// Lines that yield no values are skipped instead of creating an empty Vat.
			if (values != null && values.length > 0) {
			    parse(values);
			}
			return null;
		    }
		});

    }

    /**
     * Initialize a {@link Vat} from the values.
     * 
     * @param values
     *            The values for the {@link Vat}, these values come from the
     *            file defines by the resource name.
     */
    private void parse(String[] values) {
	// Rows with fewer than seven columns are silently ignored; columns past the seventh are not
	// read.
	if (values.length >= 7) {
	    Vat vat = new Vat();
	    vat.setAccess(createAccess());
	    String countryFr = values[0];
	    String countryEn = values[1];
	    String desingationFr = values[2];
	    String desingationEn = values[3];
	    String entitledFr = values[4];
	    String entitledEn = values[5];
	    String rate = values[6];

	    // Each label pair is wrapped in its own LanguageEntity, French then English, with every
	    // double quote stripped, so a value written as "France" is stored as France.
	    vat.setCountry(new LanguageEntity());
	    vat.getCountry().setEntitledFr(countryFr.replaceAll("\"", ""));
	    vat.getCountry().setEntitledEn(countryEn.replaceAll("\"", ""));

	    vat.setDesignation(new LanguageEntity());
	    vat.getDesignation().setEntitledFr(desingationFr.replaceAll("\"", ""));
	    vat.getDesignation().setEntitledEn(desingationEn.replaceAll("\"", ""));

	    vat.setEntitled(new LanguageEntity());
	    vat.getEntitled().setEntitledFr(entitledFr.replaceAll("\"", ""));
	    vat.getEntitled().setEntitledEn(entitledEn.replaceAll("\"", ""));

	    // The rate column is converted to a Double, so "20" becomes 20.0.
	    vat.setRate(ToolsCommon.getInstance().convertToNumber(
		    rate, Double.class));

	    // One Vat is persisted per valid row, so running the initializer twice on the same session
	    // inserts duplicates.
	    session.persist(vat);
	}
    }
}
