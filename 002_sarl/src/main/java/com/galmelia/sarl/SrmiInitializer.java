/*
 * Adds SARL services to the reflect service on top of those the parent class registers, and
 * supplies an initializer whose database population step is ProdPopulateDatabase. initServices
 * runs the parent registration first, then registers an access strategy for ImmobilizationLife and
 * the profile, immobilization and VAT declaration services in a fixed order.
 */
package com.galmelia.sarl;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.init.Initializer;
import com.galmelia.core.init.PopulateDatabase;
import com.galmelia.home.service.nature.NatureStrategy;
import com.galmelia.sarl.entity.immobilization.ImmobilizationLife;
import com.galmelia.sarl.init.ProdPopulateDatabase;
import com.galmelia.sarl.service.immobilization.ImmobilizationFactory;
import com.galmelia.sarl.service.profile.SarlProfileFactory;
import com.galmelia.sarl.service.vatdeclaration.VatDeclarationFactory;
import com.progimax.srmi.reflect.ReflectException;
import com.progimax.srmi.reflect.ReflectFactory;
import com.progimax.srmi.reflect.ReflectService;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SrmiInitializer extends com.galmelia.as.SrmiInitializer {
	
	@Override
	protected void initServices() {
		// Parent services are registered before any of the ones below.
		super.initServices();
		
	   // A ReflectException from any addService call is logged at SEVERE and skips every
	   // registration after the failing one; it is not rethrown.
	   try {
               ReflectService reflectService = ReflectFactory.getReflectService();
               reflectService.addService(SarlProfileFactory.getSarlProfileService());
               // Gives ImmobilizationLife a NatureStrategy on the DAO service before the
               // immobilization services are added.
               DaoFactory.getDaoService().addAccessStrategy(ImmobilizationLife.class, new NatureStrategy());
                           reflectService.addService(ImmobilizationFactory.getImmobilizationLifeService());
                   reflectService.addService(ImmobilizationFactory.getFollowImmobilizationLifeService());
                   reflectService.addService(ImmobilizationFactory.getFollowImmobilizationService());
                   reflectService.addService(ImmobilizationFactory.getImmobilizationService());

                   reflectService.addService(VatDeclarationFactory.getVatDeclarationService());
                   reflectService.addService(VatDeclarationFactory.getFollowVatDeclarationService());



            } catch (ReflectException ex) {
                Logger.getLogger(SrmiInitializer.class.getName()).log(Level.SEVERE, null, ex);
            }
		
	}

	protected Initializer getInitilizer() {
		// Each call returns a new anonymous Initializer holding its own ProdPopulateDatabase,
		// which getPopulateDatabase hands back on every call.
		return new Initializer() {
			ProdPopulateDatabase populateDatabase = new ProdPopulateDatabase();
			public PopulateDatabase getPopulateDatabase() {
				return populateDatabase;
			}
		};
	}


}
