package com.evsavel.app.alipay;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Checks that PayResult splits an Alipay result string of key={value} pairs joined by semicolons,
 * keeping each value's braced contents verbatim and returning null for a result key that is
 * absent.
 */
public class PayResultTest {
    @Test
    public void splitsAlipaysResultString() {
        PayResult paid = new PayResult("resultStatus={9000};memo={};result={out_trade_no=1&success=\"true\"}");
        assertEquals("9000", paid.getResultStatus());
        assertEquals("out_trade_no=1&success=\"true\"", paid.getResult());

        PayResult failed = new PayResult("resultStatus={4000};memo={订单支付失败}");
        assertEquals("4000", failed.getResultStatus());
        assertNull(failed.getResult());
    }
}
