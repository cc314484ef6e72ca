/*
 * Wires NetMsgDao into a greenDAO session. The constructor takes the DaoConfig for NetMsgDao from
 * the supplied map, clones it, and gives the copy an identity scope of the requested type. It then
 * builds the DAO against this session and registers it for NetMsg entities. clear() empties that
 * scope.
 */
package com.ralnelio.hangtianeasygo.tmc.db;

import com.ralnelio.hangtianeasygo.tmc.net.NetMsg;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/** 管理所有可用的Dao; 通过它获取操作对象. */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig netMsgDaoConfig;

    private final NetMsgDao netMsgDao;
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone gives this session its own config and identity scope, instead of sharing the
        // object held in the map.
        netMsgDaoConfig = daoConfigMap.get(NetMsgDao.class).clone();
        netMsgDaoConfig.initIdentityScope(type);

        netMsgDao = new NetMsgDao(netMsgDaoConfig, this);

        registerDao(NetMsg.class, netMsgDao);
    }
    
    public void clear() {
        netMsgDaoConfig.clearIdentityScope();
    }

    public NetMsgDao getNetMsgDao() {
        return netMsgDao;
    }

}
