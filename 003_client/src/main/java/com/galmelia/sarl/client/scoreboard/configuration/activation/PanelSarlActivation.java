/*
 * Adapts the generic activation panel to SARL profiles. It supplies the SARL profile service for
 * persistence, creates blank SarlProfile instances and forwards a chosen profile to the SARL panel
 * factory. It can also reload the stored profile in a background worker, whose completion fills
 * the form fields.
 */
package com.galmelia.sarl.client.scoreboard.configuration.activation;

import com.galmelia.as.client.scoreboard.configuration.activation.PanelAsActivation;
import com.galmelia.core.client.util.GalmeliaSwingWorker;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.PersistService;
import com.galmelia.sarl.client.PanelSarlFactory;
import com.galmelia.sarl.client.services.profile.SarlProfileFactory;
import com.galmelia.sarl.entity.profile.SarlProfile;

public class PanelSarlActivation <ENTITY extends SarlProfile> extends PanelAsActivation<ENTITY>{

	@Override
	public PersistService<ENTITY> getPersistService() {
		return (PersistService<ENTITY>) SarlProfileFactory.getSarlProfileService();
	}
	
	@Override
	protected ENTITY newProfile() {
		return (ENTITY) new SarlProfile();
	}
	
	@Override
	protected void setProfile(ENTITY profile) {
		PanelSarlFactory.getInstance().setProfile(profile);
	}
	
	protected void setProfile(){
		// Fetches the profile in the worker's background step; done() then reads the result back
		// through getSafe, which can throw ErrorException.
		new GalmeliaSwingWorker<SarlProfile, Object>() {
			@Override
			protected com.galmelia.sarl.entity.profile.SarlProfile doInBackground() throws Exception {
				return SarlProfileFactory.getSarlProfileService().getProfile();
			};
			
			@Override
			protected void done() {
				try {
					if (SarlProfileFactory.getSarlProfileService()!=null){
						setField((ENTITY) getSafe());
					} else {
						setField(null);
					}
				} catch (ErrorException ex) {
					MessageFactory.getMessageService().showMessageErrorException("error.get", PanelSarlActivation.class, ex);
				}
				// Reached both after the normal path and after a caught ErrorException, so either
				// outcome clears the loading state.
				setLoad(false);
			};
		}.execute();
	}
}
