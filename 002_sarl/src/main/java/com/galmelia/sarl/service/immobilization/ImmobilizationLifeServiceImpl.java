/*
 * Adds lifetime-range rules on top of AbstractPersistService: init sets defaults after the
 * inherited initialization, and verify adds a designation check to the inherited checks.
 */
package com.galmelia.sarl.service.immobilization;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.MessageKey;
import com.galmelia.core.entity.account.Role;
import com.galmelia.core.security.SecurityContext;
import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.sarl.entity.immobilization.ImmobilizationLife;

import java.util.List;

/**
 * Implementation du service de {@link ImmobilizationLife}.
 * 
 */

public class ImmobilizationLifeServiceImpl extends AbstractPersistService<ImmobilizationLife>
	implements ImmobilizationLifeService {

    /**
     * Constructeur par defaut.
     */
    public ImmobilizationLifeServiceImpl() {
	super(ImmobilizationLife.class);
    }

    /**
     * After the base init, yearTo is reset to yearFrom, so a range entered as 5 to 10 becomes 5 to
     * 5. Users without the MANAGER role always get changeable set to true, while managers keep
     * whatever value was set. A null argument runs only the base init.
     */
    @Override
    public void init(ImmobilizationLife immobilizationLife) {
	super.init(immobilizationLife);

	if (immobilizationLife != null) {
	    immobilizationLife.setYearTo(immobilizationLife.getYearFrom());

	    if (!SecurityContext.hasRole(Role.MANAGER)) {
		immobilizationLife.setChangeable(true);
	    }
	}
    }

    /**
     * Adds error.designation when the designation, its entitled text or that text after trimming
     * is empty, so "   " is refused. A null life skips this check and returns only the inherited
     * errors.
     */
    @Override
    public List<MessageKey> verify(ImmobilizationLife immobilizationLife) throws ErrorException {
	List<MessageKey> listError = super.verify(immobilizationLife);
	// The designation is typed, so a blank one is refused.
	if (immobilizationLife != null && (immobilizationLife.getDesignation() == null
		|| immobilizationLife.getDesignation().getEntitled() == null
		|| immobilizationLife.getDesignation().getEntitled().trim().isEmpty())) {
	    listError.add(new MessageKey("error.designation"));
	}
	return listError;
    }
}
