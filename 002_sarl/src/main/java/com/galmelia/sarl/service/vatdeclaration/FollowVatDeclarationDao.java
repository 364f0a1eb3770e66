/*
 * Ties the generic follow-list DAO contract to FollowVatDeclaration rows and adds no methods of
 * its own.
 */
package com.galmelia.sarl.service.vatdeclaration;

import com.galmelia.core.service.FollowDao;
import com.galmelia.sarl.entity.vatdeclaration.FollowVatDeclaration;

public interface FollowVatDeclarationDao extends FollowDao<FollowVatDeclaration> {

}
