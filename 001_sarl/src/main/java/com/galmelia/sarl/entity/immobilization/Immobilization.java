/*
 * Persists one depreciable asset as a JPA entity: its purchase cost and dates, the product and
 * expenditures it links to, the depreciation method and its parameters, and the dates bounding the
 * depreciation and closing the exercise. Setters store their arguments, with boxed numbers passed
 * through Tools.getPrimitiveDouble into primitive fields. Bean Validation annotations constrain
 * what may be saved. cloneDeep produces an unsaved copy that deep-copies only the access data.
 */
package com.galmelia.sarl.entity.immobilization;

import com.galmelia.ae.entity.product.Product;
import com.galmelia.core.constraints.SizeDouble;
import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.home.entity.expenditure.Expenditure;
import com.galmelia.home.entity.expenditure.ExpenditureDetail;
import com.galmelia.sarl.entity.immobilization.model.ImmobilizationPartType;
import com.galmelia.sarl.entity.immobilization.model.ImmobilizationType;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * L'objet Immobilization représente un achat lancé durant une période de définition ( Comptabilité ). Chaque Immobilization
 * est en ligne avec une référence produit
 *
 */
@Entity
@Table(name = "Immobilization")
public class Immobilization implements Persist<Immobilization>, Identifiable {

    /**
     * Le numéro de série sérialisation par défaut de l’objet.
     */
    private static final long serialVersionUID = 1L;
    /**
     * With GenerationType.AUTO the persistence provider chooses how ids are generated. A null id
     * marks an instance that has not been saved yet, and cloneDeep sets it to null for that
     * reason.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;
    /**
     * cloneDeep copies this with its own cloneDeep, so a copy never shares its access object with
     * the original.
     */
    private Access access;

    /**
     * Les dépenses réalisées à l'occasion de l'achat
     */
    @OneToOne
    @Valid
    private Expenditure expenditure;
    
    @OneToOne
    @Valid
    private CurrentImmobilization currentImmobilization;
    
    /**
     * Le montant de l'acquisition de l'immobilisation (HT)
     */
    @SizeDouble(inclusive = false)   
    @Column(columnDefinition = "double DEFAULT 0")
    private double cost = 0;

    /**
     * La date de l'acquisition
     */
    @Temporal(TemporalType.DATE)
    @NotNull
    private Date datePurchased;
    /**
     * La date de la mise en service de l'immobilisation
     */
    @Temporal(TemporalType.DATE)
    @NotNull
    private Date dateUse;
    /**
     * La méthode utilisée par le registre des immobilisations pour déprécier
     */
    @Enumerated
    private ImmobilizationType immobilizationType = ImmobilizationType.LINEAR;
    /**
     * Les dépenses décomptées
     */
    @OneToOne
    @Valid
    private ExpenditureDetail expenditureDetail;
    /**
     * Le produit objet de cette immobilisation
     */
    @OneToOne
    @Valid
    @NotNull
    private Product product;
    /**
     * La durée de vie définie par le registre des immobilisations
     */
    @OneToOne
    @Valid
    @NotNull
    private ImmobilizationLife immobilizationLife;
    /**
     * La durée de vie calculée ou saisie
     */
    @SizeDouble(inclusive = false)
    @Column(columnDefinition = "double DEFAULT 0")
    private double life = 0;
    /**
     * Le pourcentage d'amortissement sur la période en intégralité
     */
    @SizeDouble(inclusive = false)
    @Column(columnDefinition = "double DEFAULT 0")
    private double rate = 0;
    /**
     * Le coefficient de dépréciation
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double coef = 0;

    /**
     * Date à compter de laquelle l'amortissement commence à être enregistrė
     */
    @Temporal(TemporalType.DATE)
    @NotNull
    private Date dateFrom;

    /**
     * Date à laquelle l'amortissement se termine
     */
    @Temporal(TemporalType.DATE)
    @NotNull
    private Date dateTo;
    
    /**
     * Date de clôture de l'exercice
     */
    @Temporal(TemporalType.DATE)
    @NotNull
    private Date dateEncloseExercice;
    
    
    @Enumerated
    private ImmobilizationPartType immobilizationPartType;

    public ImmobilizationPartType getImmobilizationPartType() {
        return immobilizationPartType;
    }

    public void setImmobilizationPartType(ImmobilizationPartType immobilizationPartType) {
        this.immobilizationPartType = immobilizationPartType;
    }

    public CurrentImmobilization getCurrentImmobilization() {
        return currentImmobilization;
    }

    public void setCurrentImmobilization(CurrentImmobilization currentImmobilization) {
        this.currentImmobilization = currentImmobilization;
    }    

    public Date getDateEncloseExercice() {
        return dateEncloseExercice;
    }

    public void setDateEncloseExercice(Date dateEncloseExercice) {
        this.dateEncloseExercice = dateEncloseExercice;
    }

    public Immobilization() {
    }

    public double getCoef() {
        return coef;
    }

    /**
     * The boxed argument goes through Tools.getPrimitiveDouble before it lands in the primitive
     * field, as in setRate, setCost and setLife.
     */
    public void setCoef(Double coef) {
        this.coef = Tools.getPrimitiveDouble(coef);
    }

    public Date getDateTo() {
        return dateTo;
    }

    /**
     * Dates are stored and returned by reference, and java.util.Date is mutable. A caller that
     * changes a Date it passed in or received therefore changes this entity's value too.
     */
    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = Tools.getPrimitiveDouble(rate);
    }

    public double getCost() {
        return cost;
    }

    public void setCost(Double cost) {
        this.cost = Tools.getPrimitiveDouble(cost);
    }

    public Date getDatePurchased() {
        return datePurchased;
    }

    public void setDatePurchased(Date datePurchased) {
        this.datePurchased = datePurchased;
    }

    public Date getDateUse() {
        return dateUse;
    }

    public void setDateUse(Date dateUse) {
        this.dateUse = dateUse;
    }

    public Expenditure getExpenditure() {
        return expenditure;
    }

    public void setExpenditure(Expenditure expenditure) {
        this.expenditure = expenditure;
    }

    public ExpenditureDetail getExpenditureDetail() {
        return expenditureDetail;
    }

    public void setExpenditureDetail(
            ExpenditureDetail expenditureDetail) {
        this.expenditureDetail = expenditureDetail;
    }

    public ImmobilizationLife getImmobilizationLife() {
        return immobilizationLife;
    }

    public void setImmobilizationLife(ImmobilizationLife immobilizationLife) {
        this.immobilizationLife = immobilizationLife;
    }

    public ImmobilizationType getImmobilizationType() {
        return immobilizationType;
    }

    public void setImmobilizationType(
            ImmobilizationType immobilizationType) {
        this.immobilizationType = immobilizationType;
    }

    public double getLife() {
        return life;
    }

    public void setLife(Double life) {
        this.life = Tools.getPrimitiveDouble(life);
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    @Override
    public Access getAccess() {
        return access;
    }

    @Override
    public void setAccess(Access access) {
        this.access = access;
    }

    /**
     * {@inheritDoc} .
     */
    @Override
    public Long getId() {
        return this.id;
    }

    /**
     * {@inheritDoc} .
     */
    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * {@inheritDoc} .
     */
    @Override
    public Immobilization cloneDeep() {

        // This empty instance is kept only when clone throws.
        Immobilization c = new Immobilization();

        try {

            // Object.clone copies fields shallowly, so the copy shares product, life,
            // expenditures, current immobilization and the Date objects with the original. It
            // succeeds only if the class is Cloneable through the interfaces it implements.
            c = (Immobilization) this.clone();

        } catch (CloneNotSupportedException ex) {
            // On failure the exception is only logged and the method continues with the empty
            // instance. The copy then holds none of the original's values except a copied access.
            Logger.getLogger(Immobilization.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Access is the only member copied deeply, so changing the copy's access leaves the
        // original's untouched.
        if (this.access != null) {
            c.setAccess(this.access.cloneDeep());
        }
        // Réinitialise l'identifiant de la copie
        c.setId(null);

        // The returned copy has a null id, so persisting it inserts a new row instead of updating
        // the original's.
        return c;
    }

}
