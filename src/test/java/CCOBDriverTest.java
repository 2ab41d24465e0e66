/*
 * Runs a CCOBSim through one scripted session as a JUnit test. It initialises, switches LEDs 1 to
 * 4 with 1, prints identification strings, runs a blue and then a red exposure, and reads ADC and
 * photodiode values after each. It then reads buttons 0 to 4, switches the LEDs with 0 and stops.
 * The test has no assertions, so it fails only if a call throws.
 */
import org.junit.Test;
import org.lsst.ccs.drivers.ccob.CCOBDataRead;
import org.lsst.ccs.drivers.ccob.CCOBInterface;
import org.lsst.ccs.drivers.ccob.CCOBSim;

public class CCOBDriverTest {

    @Test
    public void testCcobDriver() throws Exception {
        CCOBSim app = new CCOBSim();
        System.out.println();
        app.init();
        // The second argument is 1 here and 0 when the same four LEDs are switched at the end.
        app.ledOn(1, 1);
        app.ledOn(2, 1);
        app.ledOn(3, 1);
        app.ledOn(4, 1);

        System.out.println("Device: " + app.device());
        System.out.println("Version:" + app.version());
        System.out.println("Date:   " + app.date());
        System.out.println("Misc:   " + app.misc());
        System.out.println("Manu:   " + app.manu());

        app.selectLED(CCOBInterface.LED.BLUE);
        app.setLEDCurrent(.2);
        app.pulse();
        app.setExposureTime(0.5);
        app.startExposure();
        // Polls every 100 ms with no timeout, so the test hangs if pollEnd never returns true.
        while (true) {
            if (app.pollEnd()) {
                break;
            }
            Thread.sleep(100);
        }
        CCOBDataRead ADC = app.getAdcValues();
        System.out.println(ADC);
        double PD = app.getAdcPhotoDiode();
        System.out.println("PhotoDiode: " + PD);

        System.out.println("Button 0: " + app.readButton(0));
        System.out.println("Button 1: " + app.readButton(1));
        System.out.println("Button 2: " + app.readButton(2));
        System.out.println("Button 3: " + app.readButton(3));
        System.out.println("Button 4: " + app.readButton(4));

        app.selectLED(CCOBInterface.LED.RED);
        // No new exposure time is set before this second exposure.
        app.shutter();
        app.startExposure();
        while (true) {
            if (app.pollEnd()) {
                break;
            }
            Thread.sleep(100);
        }
        ADC = app.getAdcValues();
        System.out.println(ADC);
        PD = app.getAdcPhotoDiode();
        System.out.println("PhotoDiode: " + PD);

        app.ledOn(1, 0);
        app.ledOn(2, 0);
        app.ledOn(3, 0);
        app.ledOn(4, 0);

        app.stop();
        System.out.println();

    }
}
