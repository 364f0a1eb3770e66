/*
 * Reads the /init/life.csv resource and persists one ImmobilizationLife per line into the given
 * session, each owned through createAccess by the constructor's id.
 */
package com.galmelia.sarl.init;

import com.galmelia.core.tools.ParserTools;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.entity.language.LanguageEntity1;
import com.galmelia.sarl.entity.immobilization.ImmobilizationLife;

import org.hibernate.Session;

public class LifeInitializer extends DefaultInitializer {
	private final String resourceName = "/init/life.csv";
	public LifeInitializer(Session session, Long idFacomManager) {
		super(session, idFacomManager);
	}

	public void start() throws Exception {
		ParserTools.getInstance().parseResource(resourceName, new ParserTools.ParseListener() {
			public String parseLine(String lineToParse) {
				String[] values = ParserTools.getInstance().csvToString(lineToParse);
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
		// Only lines of exactly four columns are used: French designation, English designation,
		// start year, end year; any other length is ignored without a log entry.
		if (values.length == 4) {
			ImmobilizationLife immobilizationLife = new ImmobilizationLife();
			immobilizationLife.setAccess(createAccess());
			String desingationFr = values[0];
			String desingationEn = values[1];
			String yearFrom = values[2];
			String yearTo = values[3];
			immobilizationLife.setDesignation(new LanguageEntity1());
			// Quotes are removed from the designations only; the year columns go to
			// convertToNumber as read and are stored as Double.
			immobilizationLife.getDesignation().setEntitledFr(desingationFr.replaceAll("\"", ""));
			immobilizationLife.getDesignation().setEntitledEn(desingationEn.replaceAll("\"", ""));
			immobilizationLife.setYearFrom(ToolsCommon.getInstance().convertToNumber(yearFrom, Double.class));
			immobilizationLife.setYearTo(ToolsCommon.getInstance().convertToNumber(yearTo, Double.class));
			session.persist(immobilizationLife);
		}
	}

}
