package com.galmelia.sarl.service.vatdeclaration;

import com.galmelia.core.service.FollowService;
import com.galmelia.sarl.entity.vatdeclaration.FollowVatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.VatDeclaration;

/**
 * Service qui gere le suivi de la TVA.
 * 
 */
public interface FollowVatDeclarationService extends FollowService<FollowVatDeclaration, VatDeclaration> {

}
