package com.galmelia.home.service.vat;

import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.vat.FollowVat;
import com.galmelia.home.entity.vat.Vat;

/**
 * The list of the VAT rates.
 */
public interface FollowVatService extends FollowService<FollowVat, Vat> {
}
