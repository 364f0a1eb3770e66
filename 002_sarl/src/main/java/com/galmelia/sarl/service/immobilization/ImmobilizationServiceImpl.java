/*
 * Persists immobilizations and keeps their depreciation journal in step with them. verify calls
 * init and then checks that life lies within the linked ImmobilizationLife year range. add and
 * update save through the base class, delete the JournalImmo entries for the immobilization id,
 * and then regenerate one entry per depreciation period computed by ToolsImmobilization. The
 * schedule is degressive or linear depending on the immobilization type. remove reloads the stored
 * entity, removes it, and then removes its journal entries.
 */
package com.galmelia.sarl.service.immobilization;

import com.galmelia.ae.entity.journalimmo.JournalImmo;
import com.galmelia.ae.service.journalimmo.JournalImmoFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.MessageKey;
import com.galmelia.core.entity.Result;
import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.sarl.entity.immobilization.FollowDegressiveImmobilization;
import com.galmelia.sarl.entity.immobilization.FollowLinearImmobilization;
import com.galmelia.sarl.entity.immobilization.Immobilization;
import com.galmelia.sarl.entity.immobilization.model.ImmobilizationType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation du service de {@link Immobilization}.
 * 
 */
public class ImmobilizationServiceImpl extends AbstractPersistService<Immobilization> implements
	ImmobilizationService {

    /**
     * @see AbstractPersistService#AbstractPersistService(Class)
     */
    public ImmobilizationServiceImpl() {
	super(Immobilization.class);
    }

    /**
     * init runs first so the inherited checks and the range test see initialized values. The range
     * is inclusive: with yearFrom 2 and yearTo 5, a life of 3 passes, while a life of 6 adds
     * error.life with MIN "2" and MAX "5". No range check runs when no ImmobilizationLife is
     * linked.
     */
    @Override
    public List<MessageKey> verify(Immobilization immobilization) throws ErrorException {
	init(immobilization);

	List<MessageKey> listError = super.verify(immobilization);

		if (immobilization != null 
		&& immobilization.getImmobilizationLife() != null
		&& (immobilization.getLife() < immobilization.getImmobilizationLife().getYearFrom() 
		|| immobilization.getLife() > immobilization.getImmobilizationLife().getYearTo())) {

	    Map<MessageKey.ArgsTypeInterface, String> args = new HashMap<MessageKey.ArgsTypeInterface, String>();
	    args.put(MessageKey.ArgsType.MIN, ToolsCommon.getInstance().convertToString(
		    immobilization.getImmobilizationLife().getYearFrom()));
	    args.put(MessageKey.ArgsType.MAX, ToolsCommon.getInstance().convertToString(
		    immobilization.getImmobilizationLife().getYearTo()));

	    listError.add(new MessageKey("error.life", args));
	}

	return listError;
    }

    @Override
    public Result add(Immobilization immobilization) throws ErrorException {
	// Journal entries for this id are cleared before new ones are generated, so saving the same
	// immobilization twice does not duplicate them. The clearing runs even when the result is
	// null.
	Result result = super.add(immobilization);

	JournalImmoFactory.getJournalImmoService().removesCorrespondingToImmo(immobilization.getId());

	// The journal is built from the entity held in the Result, not from the argument.
	if (result != null && result.getResult() instanceof Immobilization) {
		addJournalImmos((Immobilization) result.getResult());
	    }
	return result;
    }

    @Override
    public Result update(Immobilization immobilization) throws ErrorException {
	// Same sequence as add: save, clear the journal for the id, then regenerate it from the saved
	// entity, so changed dates, life or cost replace the old schedule.
	Result result = super.update(immobilization);

	JournalImmoFactory.getJournalImmoService().removesCorrespondingToImmo(immobilization.getId());

	if (result != null && result.getResult() instanceof Immobilization) {
		addJournalImmos((Immobilization) result.getResult());
	    }

	return result;
    }

    /**
     * The entity is reloaded by id so the base removal works on the stored state. Its journal
     * entries are removed afterwards using the reloaded id.
     */
    @Override
    public void remove(Immobilization immobilization) throws ErrorException {

	// get l'entité en base
	immobilization = get(immobilization.getId());
	super.remove(immobilization);

	JournalImmoFactory.getJournalImmoService().removesCorrespondingToImmo(immobilization.getId());
    }

    /**
     * Adds a journal entry for each depreciation period of the immobilization.
     *
     * @param immobilization
     *            The immobilization.
     * @throws ErrorException
     *             If an entry cannot be added.
     */
    private void addJournalImmos(Immobilization immobilization) throws ErrorException {

        // A DEGRESSIVE type computes its schedule with the coefficient; any other type uses the
        // linear schedule without one.
        if(immobilization != null ) {
            if (immobilization.getImmobilizationType().equals(ImmobilizationType.DEGRESSIVE)) {
                List<FollowDegressiveImmobilization> followDegressiveImmobilizations =
                        ToolsImmobilization.getInstance().getFollowDegressiveImmobilizations(
                        immobilization.getDateFrom(),
                        immobilization.getDateTo(),
                        immobilization.getDateEncloseExercice(),
                        immobilization.getLife(),
                        immobilization.getCost(),
                        immobilization.getCoef());
                
                if (followDegressiveImmobilizations != null && !followDegressiveImmobilizations.isEmpty()) {
                    for (FollowDegressiveImmobilization followDegressiveImmobilization : followDegressiveImmobilizations) {
                        // A period produces a journal entry only when it has both dates and the
                        // immobilization has an id; other periods are skipped without error. The
                        // amount stored is the annuity depreciation for that period.
                        if (followDegressiveImmobilization != null
                                && followDegressiveImmobilization.getPeriodExercice() != null
                                && followDegressiveImmobilization.getPeriodExercice().getDateBeginning() != null
                                && followDegressiveImmobilization.getPeriodExercice().getDateEnd() != null
                                && immobilization.getId() != null) {
                            
                            JournalImmo journalImmo = new JournalImmo();
                            journalImmo.setIdImmo(immobilization.getId());
                            journalImmo.setDateBeginning(followDegressiveImmobilization.getPeriodExercice().getDateBeginning());
                            journalImmo.setDateEnd(followDegressiveImmobilization.getPeriodExercice().getDateEnd());
                            journalImmo.setAmount(followDegressiveImmobilization.getAmountAnnuityDepreciation());
                            // Entries are added one at a time, and an ErrorException from one add
                            // stops the loop and propagates out of add or update.
                            JournalImmoFactory.getJournalImmoService().add(journalImmo);
                        } 
                    }
                }
                
            } else {
                // The linear schedule takes the same dates, life and cost as the degressive one,
                // but no coefficient.
                List<FollowLinearImmobilization> followLinearImmobilizations =
                        ToolsImmobilization.getInstance().getFollowLinearImmobilizations(
                        immobilization.getDateFrom(),
                        immobilization.getDateTo(),
                        immobilization.getDateEncloseExercice(),
                        immobilization.getLife(),
                        immobilization.getCost());
                
                if (followLinearImmobilizations != null && !followLinearImmobilizations.isEmpty()) {
                    for (FollowLinearImmobilization followLinearImmobilization : followLinearImmobilizations) {
                        // Same guard as in the degressive branch: each linear period needs both
                        // dates and a saved id before it becomes a journal entry.
                        if (followLinearImmobilization != null
                                && followLinearImmobilization.getPeriodExercice() != null
                                && followLinearImmobilization.getPeriodExercice().getDateBeginning() != null
                                && followLinearImmobilization.getPeriodExercice().getDateEnd() != null
                                && immobilization.getId() != null) {
                            
                            JournalImmo journalImmo = new JournalImmo();
                            journalImmo.setIdImmo(immobilization.getId());
                            journalImmo.setDateBeginning(followLinearImmobilization.getPeriodExercice().getDateBeginning());
                            journalImmo.setDateEnd(followLinearImmobilization.getPeriodExercice().getDateEnd());
                            journalImmo.setAmount(followLinearImmobilization.getAmountAnnuityDepreciation());
                            JournalImmoFactory.getJournalImmoService().add(journalImmo);
                        } 
                    }
                }
            }
        }
    }
}
