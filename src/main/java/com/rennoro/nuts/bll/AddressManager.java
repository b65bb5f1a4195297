/*
 * Stores users' addresses and records which one is the default. A JSON list of addresses replaces
 * all stored addresses of the logged-in user in one transaction, and reads go by user id. The
 * default choice is kept in the key-value settings table, not on the address rows.
 * getDefaultAddress therefore looks up that setting first and falls back to the user's first
 * stored address only when no setting exists.
 */
package com.rennoro.nuts.bll;

import com.google.gson.reflect.TypeToken;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.AddressDao;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.engine.gson.MyGson;
import com.rennoro.nuts.entity.greendao.Address;
import com.rennoro.nuts.entity.greendao.KeyValueSetting;
import com.rennoro.nuts.util.LogUtil;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AddressManager extends BaseManager<Address, String> {

    /**
     * Setting key for a user's default address id; user id "u1" gives "user.u1.address.default".
     */
    private static final String USER_DEFAULT_ADDRESS_FORMAT = "user.%s.address.default";
    private KeyValueSettingManager mKeyValueSettingManager = new KeyValueSettingManager();

    public AddressManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getAddressDao());
    }

    public List<Address> insertOrReplaceInTxWithJson(String json) {
        String meId = ConfigManager.getInstance().getCurrentLoginId();
        List<Address> list = new ArrayList<>();
        Type type = new TypeToken<List<Address>>() {
        }.getType();
        list = MyGson.build().fromJson(json, type);

        long begin = System.currentTimeMillis();
        getDatabase().beginTransaction();
        // The old rows are deleted in the same transaction as the inserts, so the user's address
        // list is replaced as a whole, and an empty JSON array leaves no addresses. If anything
        // throws, endTransaction runs without the success mark and the delete is rolled back too.
        try {
            deleteByUserId(meId);

            for (Address address : list) {
                // Each address is tagged with the logged-in id, whatever user id the JSON carried.
                address.setUserId(meId);
                insertOrReplace(address);
            }
            getDatabase().setTransactionSuccessful();
        } catch (Exception e) {
            throw e;
        } finally {
            getDatabase().endTransaction();
        }
        long end = System.currentTimeMillis();
        LogUtil.i("insert [AddressListJson] time span " + (end - begin));

        return list;
    }

    public void deleteByUserId(String userId) {
        QueryBuilder<Address> query = queryBuilder();
        DeleteQuery<Address> dq = query.where(AddressDao.Properties.UserId.eq(userId)).buildDelete();
        dq.executeDeleteWithoutDetachingEntities();
    }

    public List<Address> loadAllByUserId(String userId) {
        QueryBuilder<Address> query = queryBuilder();
        return query.where(AddressDao.Properties.UserId.eq(userId)).list();
    }

    public Address getDefaultAddress(String userId) {
        Address defaultAddress = null;
        KeyValueSetting defaultAddressKeyValueSetting = mKeyValueSettingManager.load(String.format(USER_DEFAULT_ADDRESS_FORMAT, userId));
        if (defaultAddressKeyValueSetting != null) {
            defaultAddress = load(defaultAddressKeyValueSetting.getValue());
        } else {
            // With no stored choice, the first row the query returns is used, or null when the
            // user has no addresses.
            List<Address> addresses = loadAllByUserId(userId);
            defaultAddress = addresses.size() > 0 ? addresses.get(0) : null;
        }
        return defaultAddress;
    }

    public void setDefaultAddress(String userId, String addressId) {
        KeyValueSetting entity = new KeyValueSetting();
        entity.setId(String.format(USER_DEFAULT_ADDRESS_FORMAT, userId));
        entity.setValue(addressId);
        // The row id is the same for a given user, so this overwrites any earlier default.
        mKeyValueSettingManager.insertOrReplace(entity);
    }
}
