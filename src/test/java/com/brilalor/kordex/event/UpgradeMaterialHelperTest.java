package com.brilalor.kordex.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class UpgradeMaterialHelperTest {
    @Test
    void materialTiersFollowTheTable() {
        assertEquals(0, UpgradeMaterialHelper.getMaterialTier(null));
        assertEquals(1, UpgradeMaterialHelper.getMaterialTier("zinc"));
        assertEquals(2, UpgradeMaterialHelper.getMaterialTier("chromium"));
        assertEquals(3, UpgradeMaterialHelper.getMaterialTier("osmium"));
        assertEquals(4, UpgradeMaterialHelper.getMaterialTier("netherite"));
        assertEquals(1, UpgradeMaterialHelper.getMaterialTier("unknown"));
    }
}
