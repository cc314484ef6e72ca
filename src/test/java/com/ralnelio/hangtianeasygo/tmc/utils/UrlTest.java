package com.ralnelio.hangtianeasygo.tmc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UrlTest {
    @Test
    public void travelServerIsTheFirstAddressAndTheOnlyOneInUse() {
        Url.urls.get(2).setUsing(true);
        assertEquals(Url.urls.get(0).getUrl(), Url.getUrl());
        assertTrue(Url.urls.get(0).isUsing());
        for (int i = 1; i < Url.urls.size(); i++) assertFalse(Url.urls.get(i).isUsing());
    }
}
