/*
 * Drives CCOBSim through timed exposures and checks the readings it derives. expose sets the time
 * and starts the exposure, asserts it is still running, then sleeps 20 ms past its end and asserts
 * it has ended before returning the photodiode value.
 */
package org.lsst.ccs.drivers.ccob;

import static org.junit.Assert.*;

import org.junit.Test;

public class CCOBSimTest {

    private double expose(CCOBSim sim, double seconds) throws Exception {
        sim.setExposureTime(seconds);
        sim.startExposure();
        assertFalse(sim.pollEnd());
        Thread.sleep((long) (seconds * 1000) + 20);
        assertTrue(sim.pollEnd());
        return sim.getAdcPhotoDiode();
    }

    @Test
    public void testExposure() throws Exception {
        CCOBSim sim = new CCOBSim();
        sim.selectLED(CCOBInterface.LED.BLUE);
        sim.setLEDCurrent(.2);
        double pd = expose(sim, .1);
        sim.setLEDCurrent(.1);
        // Halving both current and time quarters the photodiode value: 0.2 × 0.1 × 1.5 = 0.03
        // becomes 0.1 × 0.05 × 1.5 = 0.0075.
        assertEquals(pd / 4, expose(sim, .05), 1e-9);
        sim.selectLED(CCOBInterface.LED.RED);
        // RED uses a different factor, so the same settings no longer give a quarter.
        assertNotEquals(pd / 4, expose(sim, .05), 1e-9);
    }

    @Test
    public void testMode() throws Exception {
        CCOBSim sim = new CCOBSim();
        sim.setLEDCurrent(.2);
        sim.pulse();
        expose(sim, .05);
        assertTrue(sim.getAdcValues().toString().startsWith("LED current: 0.0,"));
        sim.shutter();
        expose(sim, .05);
        assertTrue(sim.getAdcValues().toString().startsWith("LED current: 0.2,"));
    }

    @Test
    public void testButtons() {
        CCOBSim sim = new CCOBSim();
        sim.ledOn(3, 1);
        assertEquals(1, sim.readButton(3));
        sim.ledOn(3, 0);
        assertEquals(0, sim.readButton(3));
    }
}
