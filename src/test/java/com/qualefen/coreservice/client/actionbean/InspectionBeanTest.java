/*
 * Checks how InspectionBean turns per-part self-check codes into one verdict. healthy() builds a
 * bean in which every part passes; each test breaks one or more parts, calls setResultChecked and
 * reads the result together with the dialog and report flags. A passing bean gives 1, while a
 * failure gives -1, -2, -3 or -4 for the 821 board, chassis, head or navigation, and the first
 * failing group in that order wins. Any failure sets needReportError, but some failures leave
 * needShowErrorUi false.
 */
package com.qualefen.coreservice.client.actionbean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InspectionBeanTest {

    /** A self-check result in which every checked part reports a passing code. */
    private static InspectionBean healthy() {
        // A new bean already holds its nested Data821, Can, Head and Navigation parts, so the
        // setters can be called right away.
        InspectionBean b = new InspectionBean();
        b.getData821().setCamera(1);
        b.getData821().setLightSensor(1);
        InspectionBean.Can can = b.getCan();
        can.setLink(1);
        can.setMotorHorizontal(1);
        can.setMotorVertical(2);
        can.setWheelLeft(1);
        can.setWheelRight(1);
        can.setMotorZeroCheck(1);
        can.setPowerPanel(1);
        can.setChargingPanel(1);
        InspectionBean.Head head = b.getHead();
        head.setPing(1);
        head.setSocket(2);
        head.setWideFont(1);
        head.setWideBack(1);
        head.setVisionFont(1);
        head.setVisionBack(1);
        InspectionBean.Navigation nav = b.getNavigation();
        nav.setPing(1);
        nav.setSocket(2);
        nav.setServiceOk(1);
        nav.setSelfCheckResponse(1);
        nav.setLaser(1);
        nav.setLaserAvailable(1);
        nav.setInfrared(1);
        nav.setSpeedometer(1);
        nav.setResetCamera(1);
        nav.setRgbd(1);
        nav.setCalibrationReady(1);
        nav.setHardDiskSpaceEnough(1);
        return b;
    }

    /**
     * setResultChecked is called first because getResult only reflects the last evaluation.
     */
    private static void assertVerdict(InspectionBean b, int result, boolean showUi,
            boolean report) {
        b.setResultChecked();
        assertEquals(result, b.getResult());
        assertEquals("needShowErrorUi", showUi, b.needShowErrorUi());
        assertEquals("needReportError", report, b.needReportError());
    }

    @Test
    public void allPartsPassingGivesOneAndNoError() {
        InspectionBean b = healthy();
        assertVerdict(b, 1, false, false);
        // -2 (mock data) passes every state check
        b.getHead().setSocket(-2);
        b.getCan().setLink(-2);
        b.getNavigation().setLaser(-2);
        assertVerdict(b, 1, false, false);
    }

    @Test
    public void resultIsFirstFailingPartInFixedOrder() {
        // a fresh bean fails everywhere and reports the first part, the 821 board
        InspectionBean b = new InspectionBean();
        assertVerdict(b, -1, true, true);

        b = healthy();
        // With navigation, head and chassis all failing, -2 shows the chassis is checked before
        // the head; a battery of 2 passes, giving -3, and fixing the head leaves navigation's -4.
        b.getNavigation().setPing(0);
        b.getHead().setPing(0);
        b.getCan().setBattery(-1);
        assertVerdict(b, -2, true, true);
        b.getCan().setBattery(2);
        assertVerdict(b, -3, true, true);
        b.getHead().setPing(1);
        assertVerdict(b, -4, true, true);
    }

    @Test
    public void setResultCheckedEvaluatesOnlyWhenCalled() {
        InspectionBean b = healthy();
        // Before any evaluation the result is 0, and a later change only shows up after
        // setResultChecked runs again.
        assertEquals(0, b.getResult());
        b.setResultChecked();
        b.getHead().setVisionBack(0);
        assertEquals(1, b.getResult());
        b.setResultChecked();
        assertEquals(-3, b.getResult());
    }

    @Test
    public void someFatalErrorsRaiseNoDialog() {
        InspectionBean b = healthy();
        // A failing light sensor still sets result -1 and the report flag, but shows no dialog.
        b.getData821().setLightSensor(-1);
        assertVerdict(b, -1, false, true);

        b = healthy();
        // Within the head, a failing wideBack shows no dialog while a failing wideFont does.
        b.getHead().setWideBack(0);
        assertVerdict(b, -3, false, true);
        b = healthy();
        b.getHead().setWideFont(0);
        assertVerdict(b, -3, true, true);

        b = healthy();
        // Navigation rgbd and disk-space failures are reported without a dialog, while a
        // speedometer failure shows one.
        b.getNavigation().setRgbd(0);
        assertVerdict(b, -4, false, true);
        b = healthy();
        b.getNavigation().setHardDiskSpaceEnough(0);
        assertVerdict(b, -4, false, true);
        b = healthy();
        b.getNavigation().setSpeedometer(0);
        assertVerdict(b, -4, true, true);
    }

    @Test
    public void chassisCodesFollowTheirOwnPassLists() {
        // codes outside "1 or -2" that still pass for their item
        InspectionBean b = healthy();
        // Each of these codes passes for its own item even though it is neither 1 nor -2.
        b.getCan().setMotorHorizontal(0);
        b.getCan().setMotorVertical(-2);
        b.getCan().setWheelLeft(0);
        b.getCan().setPowerPanel(0);
        b.getCan().setChargingPanel(0);
        b.getCan().setBattery(2);
        assertVerdict(b, 1, false, false);
        // failing codes: each one alone makes the chassis fail, with the dialog
        for (int item = 0; item < 6; item++) {
            b = healthy();
            InspectionBean.Can can = b.getCan();
            switch (item) {
                case 0: can.setMotorHorizontal(3); break;
                case 1: can.setWheelRight(3); break;
                case 2: can.setPowerPanel(-1); break;
                case 3: can.setChargingPanel(255); break;
                case 4: can.setLink(2); break;
                default: can.setMotorZeroCheck(0); break;
            }
            assertVerdict(b, -2, true, true);
        }
        // a head or navigation socket passes only on 2 or -2
        b = healthy();
        b.getHead().setSocket(1);
        assertVerdict(b, -3, true, true);
    }
}
