/*
 * Drives the address screens against the test backend, after logging in as 13800000011 before each
 * test. Its helpers are borrowed: await, awaitToast, click and loginAs from LoginTest, find from
 * MsgTest, and confirm from OptionDialogClick. The main test adds two addresses through
 * NewAddressAct, then works on ManagerAddressAct's RecyclerView. It reads the adapter's data
 * through addresses and forces a layout through row so that view holders exist to click. Edit, set
 * default and delete are clicked on rows, and delete goes through a confirm dialog. Other tests
 * check the form's required fields and the zone the city dialog returns.
 */
package com.rennoro.nuts.ui.act.address;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.AddressModel;
import com.rennoro.nuts.ui.dialog.SelectCityDialogFgm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static com.rennoro.nuts.ui.act.login.LoginTest.awaitToast;
import static com.rennoro.nuts.ui.act.login.LoginTest.click;
import static com.rennoro.nuts.ui.act.login.LoginTest.loginAs;
import static com.rennoro.nuts.ui.act.me.MsgTest.find;
import static com.rennoro.nuts.ui.act.me.OptionDialogClick.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses: add (NewAddressAct), edit, set default and delete from the list (ManagerAddressAct). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void setUp() {
        TestBackend.start();
        loginAs("13800000011", "secret11");
    }

    @Test
    public void addEditSetDefaultAndDelete() {
        // The manager screen stays open while addresses are added in other activities; the await
        // below relies on its list picking them up.
        ManagerAddressAct manager = Robolectric.buildActivity(ManagerAddressAct.class).setup().get();
        RecyclerView list = find(manager.getWindow().getDecorView(), RecyclerView.class);
        add("收件人甲", "13900001111", "文一路1号");
        add("收件人乙", "13900002222", "文二路2号");
        // Both additions must appear in the manager's adapter before its rows are used.
        await(() -> addresses(list).size() == 2);

        // edit the first row
        click(row(list, 0).findViewById(R.id.item_addr_edit));
        // The edit button only records a started intent, so the test builds NewAddressAct itself
        // from that intent.
        Intent edit = shadowOf(manager).getNextStartedActivity();
        NewAddressAct editAct = Robolectric.buildActivity(NewAddressAct.class, edit).setup().get();
        ((EditText) editAct.findViewById(R.id.addr_detail)).setText("文三路3号");
        click(editAct.findViewById(R.id.toolbar_right_btn));
        // Waits for the edit's success toast, after which the first row must hold the new detail.
        awaitToast("修改成功");
        assertEquals("文三路3号", addresses(list).get(0).getDetail());

        // make the second one the default
        String kept = addresses(list).get(1).getName();
        click(row(list, 1).findViewById(R.id.item_set_addr_default));
        // Making row 1 the default must also clear row 0's flag, as the next assertion checks.
        await(() -> addresses(list).get(1).isDefault());
        assertFalse(addresses(list).get(0).isDefault());

        // delete the first one after confirming
        click(row(list, 0).findViewById(R.id.item_addr_del));
        // The delete confirmation lives in the child fragment manager of the fragment in
        // common_activity_content, so that manager is what confirm is given.
        confirm(((android.support.v4.app.Fragment) manager.getSupportFragmentManager()
                .findFragmentById(R.id.common_activity_content)).getChildFragmentManager());
        await(() -> addresses(list).size() == 1);
        // Deleting row 0 leaves one address, and it must be the one saved in kept.
        assertEquals(kept, addresses(list).get(0).getName());
    }

    @Test
    public void formNeedsEveryField() {
        NewAddressAct act = Robolectric.buildActivity(NewAddressAct.class).setup().get();
        ((EditText) act.findViewById(R.id.addr_user_name)).setText("收件人");
        ((EditText) act.findViewById(R.id.addr_phone)).setText("13900003333");
        ((EditText) act.findViewById(R.id.addr_detail)).setText("某路");
        // No zone has been chosen yet, so saving must leave the form open.
        click(act.findViewById(R.id.toolbar_right_btn));
        assertFalse(act.isFinishing());

        // The zone is now set through the callback directly, and the name is set to a single
        // space, so a whitespace-only name must block saving as well.
        act.onSelectCity("浙江省", "杭州市", "西湖区");
        ((EditText) act.findViewById(R.id.addr_user_name)).setText(" ");
        click(act.findViewById(R.id.toolbar_right_btn));
        assertFalse(act.isFinishing());
    }

    @Test
    public void cityWheelsGiveTheZone() {
        NewAddressAct act = Robolectric.buildActivity(NewAddressAct.class).setup().get();
        // Tapping the zone field shows SelectCityDialogFgm; idling runs the fragment transaction
        // so the dialog can be found by its tag.
        click(act.findViewById(R.id.addr_zone));
        shadowOf(Looper.getMainLooper()).idle();
        SelectCityDialogFgm dialog = (SelectCityDialogFgm) act.getSupportFragmentManager().findFragmentByTag("select_address_dialog");
        TextView shown = dialog.getDialog().findViewById(R.id.select_addr_zone_detail);
        // The wheels fill the detail text only once their data is loaded; saving before that point
        // would give no zone.
        await(() -> shown.getText().length() > 0);
        click(dialog.getDialog().findViewById(R.id.select_addr_zone_save));
        // With the wheels left at their starting positions, the zone is province, city and
        // district joined with no separator.
        assertEquals("北京市北京市东城区", ((TextView) act.findViewById(R.id.addr_zone)).getText().toString());
    }

    private static void add(String name, String mobile, String detail) {
        // Builds a new form for each address; on success the form finishes itself.
        NewAddressAct act = Robolectric.buildActivity(NewAddressAct.class).setup().get();
        ((EditText) act.findViewById(R.id.addr_user_name)).setText(name);
        ((EditText) act.findViewById(R.id.addr_phone)).setText(mobile);
        ((EditText) act.findViewById(R.id.addr_detail)).setText(detail);
        // The zone is set by calling onSelectCity directly rather than through the wheel dialog.
        act.onSelectCity("浙江省", "杭州市", "西湖区");
        click(act.findViewById(R.id.toolbar_right_btn));
        awaitToast("创建成功");
        // A successful create must finish the form.
        assertTrue(act.isFinishing());
        // Clears recorded toasts so that a later awaitToast sees only new ones.
        ShadowToast.reset();
    }

    @SuppressWarnings("unchecked")
    private static List<AddressModel> addresses(RecyclerView list) {
        // Reads the adapter's backing list directly, so checks can see data without binding views.
        // The cast is unchecked.
        return ((LibraryBaseRecyclerViewAdapter<AddressModel, ?>) list.getAdapter()).getDataSource();
    }

    private static View row(RecyclerView list, int position) {
        // The list gets no real size in the test, so it is measured and laid out at 480 by 1600.
        // That creates view holders for the visible rows, and findViewHolderForAdapterPosition can
        // then return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
