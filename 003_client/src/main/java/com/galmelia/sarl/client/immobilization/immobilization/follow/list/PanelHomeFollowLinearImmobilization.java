/*
 * Shows the linear plan as a table with no paginator, amount totals or filters. setImmobilization
 * swaps in the immobilization and reloads. getList then computes every row on the client through
 * ToolsImmobilization from the immobilization's start and end dates, life and cost, plus an
 * exercise date read from the profile. The panel has no search service and no removal, and its
 * links lead back to the immobilization list and to the immobilization editor.
 */
package com.galmelia.sarl.client.immobilization.immobilization.follow.list;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.entity.profile.Profile;
import com.galmelia.sarl.client.PanelSarlEnum;
import com.galmelia.sarl.client.PanelSarlFactory;
import com.galmelia.sarl.client.immobilization.immobilization.follow.table.TableModelFollowLinearImmobilization;
import com.galmelia.sarl.entity.immobilization.FollowLinearImmobilization;
import com.galmelia.sarl.entity.immobilization.Immobilization;
import com.galmelia.sarl.entity.profile.SarlProfile;
import com.galmelia.sarl.service.immobilization.ToolsImmobilization;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Amortization plan of the immobilization.
 */
public class PanelHomeFollowLinearImmobilization extends PanelCoreFollow<FollowLinearImmobilization> {

    /**
     * The immobilization whose plan is displayed. A null value yields an empty table.
     */
    private Immobilization immobilization;

    public PanelHomeFollowLinearImmobilization() {
        super(PanelSarlEnum.PanelSarlFollowLinearImmobilization, false);
        super.setVisiblePaginator(false);
        init(null, new PanelCoreGridBagLayout[] {new PanelCoreGridBagLayout(true)});
    }

    @Override
    public String[] getTitleAmounts() {
        // No amount titles are given, so no totals are displayed.
        return new String[]{};
    }
    
    public void setImmobilization(Immobilization newImmobilization) {
        // reset nulls the field, so it must come before the assignment. In the reverse order
        // updateList would see null and show no rows.
        reset();
        this.immobilization = newImmobilization;
        updateList();
    }

    @Override
    public void reset() {
        super.setLoad(true);
        this.immobilization = null;
        super.setLoad(false);
    }

    @Override
    protected void persistRemoveObject(FollowLinearImmobilization followLinearImmobilization) {
    }

    @Override
    public String getTitle() {
        return MessageFactory.getMessageService().getBundleStructure("immobilization.amortization.plan");
    }

    @Override
    public PanelCoreInterfaceEnum getFirstLink() {
        return PanelCoreEnum.PanelMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getSecondLink() {
        return PanelSarlEnum.PanelSarlFollowImmobilization;
    }

    @Override
    public LafConstant getThirdLinkLaf() {
        return LafConstant.BUTTON_SECOND_LINK_ADD;
    }

    @Override
    public String getToolTipTextThirdLink() {
        return MessageFactory.getMessageService().getBundleStructure("add.immobilization");
    }

    @Override
    public PanelCoreInterfaceEnum getThirdLink() {
        return PanelSarlEnum.PanelSarlImmobilization;
    }

    @Override
    public String getTitleThirdLink() {
        return MessageFactory.getMessageService().getBundleStructure("immobilization");
    }

    @Override
    protected List<FollowLinearImmobilization> getList(Paginator paginator) throws ErrorException {
        // Starts as an empty list, so no immobilization means zero rows.
        List<FollowLinearImmobilization> followLinearImmobilizations = new ArrayList<>();
        if (this.immobilization != null) {
            Profile p = PanelSarlFactory.getInstance().getProfile();
            // Today is used unless the profile is a SarlProfile, in which case its first-exercise
            // date replaces it. A null profile also keeps today.
            Date dateEncloseExercice = new Date();
            if (p instanceof SarlProfile) {
               dateEncloseExercice = ((SarlProfile) p).getDateFirstExercice();
            }
            // Same inputs as the degressive plan but without a coefficient.
            followLinearImmobilizations = ToolsImmobilization.getInstance().getFollowLinearImmobilizations(
                this.immobilization.getDateFrom(), this.immobilization.getDateTo(), dateEncloseExercice,
                this.immobilization.getLife(), this.immobilization.getCost());                
        }
        // A null result from the calculation is replaced by an empty list, so the table always
        // gets a list.
        if (followLinearImmobilizations == null) {
            return new ArrayList<>();
        }
        return followLinearImmobilizations;
    }

    protected void calculateAmounts(List<FollowLinearImmobilization> list) {
    }

    @Override
    protected void initializeTable() {
        // The model is set directly, with no editor cell class.
        super.getTable().setModel(new TableModelFollowLinearImmobilization());
    }

    @Override
    public PanelCoreInterfaceEnum[] getSelect() {
        // No selection target panel is declared.
        return null;
    }
}
