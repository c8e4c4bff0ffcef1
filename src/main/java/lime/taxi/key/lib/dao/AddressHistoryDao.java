package lime.taxi.key.lib.dao;

import java.util.List;

import lime.taxi.key.lib.dao.addressbase.AddressHistory;

/**
 * The address history table of RoomAddressDatabase, implemented by AddressHistoryDao_Impl. Every
 * row belongs to one district (configId).
 */
public interface AddressHistoryDao {

    void insert(AddressHistory address);

    void delete(String idx, Integer configId);

    void deleteAll();

    AddressHistory getFromIdx(String idx, Integer configId);

    List<AddressHistory> getAll(Integer configId);
}
