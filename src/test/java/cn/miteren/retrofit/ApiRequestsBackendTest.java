/*
 * Calls ApiRequests and ServiceClient directly and checks the backend's answers, blocking on each
 * request through TestBackend.json. @Before resets the backend and stores a user, exam and subject
 * for the requests to pick up; field() reads one string from the answer's Data object. The tests
 * cover order lists and lookups, a detail request that depends on the stored key, the user's
 * courses and messages, and exam data that follows the concerned exams and the stored subject.
 */
package cn.miteren.retrofit;

import static cn.miteren.TestBackend.json;
import static org.junit.Assert.assertEquals;

import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.miteren.TestBackend;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.PreferenceUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.backend.BackendServer;

/**
 * The requests that no screen sends: each reaches its path with its values, and answers the
 * user's own data.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsBackendTest {
    /**
     * Used only as the first argument of getOrderList.
     */
    private static final String CLASS_ID = "dde726ef-3f9f-40e9-b7a0-85e6b576ec20";

    private BackendServer backend;

    @Before
    public void storeUser() {
        backend = TestBackend.start();
        PreferenceUtils.put(AppUtils.getContext(), "username", "13800000001");
        PreferenceUtils.put(AppUtils.getContext(), "examId", "E100");
        PreferenceUtils.put(AppUtils.getContext(), "subjectId", "S101");
    }

    private static String field(JsonObject answer, String name) {
        return answer.getAsJsonObject("Data").get(name).getAsString();
    }

    @Test
    public void orders() {
        JsonArray all = json(ApiRequests.getOrderList(CLASS_ID, "", "", "")).getAsJsonArray("Data");
        assertEquals(2, all.size());
        // The type filter 2 narrows the two orders down to ZK20261115.
        JsonArray type2 = json(ApiRequests.getOrderList(CLASS_ID, "", "2", "")).getAsJsonArray("Data");
        assertEquals(1, type2.size());
        assertEquals("ZK20261115", type2.get(0).getAsJsonObject().get("OrderNumber").getAsString());

        assertEquals("王老师", field(json(ApiRequests.getOrderDetail("ZK20261101")), "DistributeMaster"));
        // ResultCode 1 means no detail for this order, yet getOrderByNumber below still finds
        // ZK20261120.
        assertEquals(1, json(ApiRequests.getOrderDetail("ZK20261120")).get("ResultCode").getAsInt());
        assertEquals(2, json(ApiRequests.getOrderStatus("ZK20261101")).getAsJsonObject("Data").getAsJsonArray("Instalments").size());
        assertEquals("行政管理全程班", field(json(ApiRequests.getOrderByNumber("ZK20261120")), "ProductsName"));
        // An unknown number also yields ResultCode 1.
        assertEquals(1, json(ApiRequests.getOrderByNumber("ZK0")).get("ResultCode").getAsInt());
    }

    @Test
    public void userDetailNeedsTheVerifiedKey() {
        // The key comes from a full verification: fetch a picture code, have the backend reveal
        // it, then check it for the user.
        String validatekey = json(ServiceClient.getPictureValidate()).getAsJsonObject("Data").get("validatekey").getAsString();
        JsonObject verified = json(ServiceClient.checkVerifyCode("checkcode", "13800000001", backend.issuedCode(validatekey), validatekey));
        PreferenceUtils.put(AppUtils.getContext(), "key", field(verified, "Key"));
        JsonObject detail = json(ApiRequests.getDetailInfo());
        assertEquals(1, detail.get("State").getAsInt());
        assertEquals("小林", field(detail, "NickName"));

        // A key that differs from the verified one gives State 0.
        PreferenceUtils.put(AppUtils.getContext(), "key", "stale");
        assertEquals(0, json(ApiRequests.getDetailInfo()).get("State").getAsInt());
    }

    @Test
    public void userRecords() {
        assertEquals("K1", json(ApiRequests.getMyCourseList()).getAsJsonArray("Data").get(0).getAsJsonObject().get("Id").getAsString());
        JsonObject records = json(ApiRequests.getMessageList("1"));
        assertEquals(1, records.get("State").getAsInt());
        assertEquals(2, records.getAsJsonArray("Data").size());
        // Message type 2 has no records for this user.
        assertEquals(0, json(ApiRequests.getMessageList("2")).getAsJsonArray("Data").size());
    }

    @Test
    public void examSideRecords() {
        // After E200 is concerned, getSysClassInfo returns exactly that one exam.
        ApiRequests.concernExams(Set.of("E200")).toBlocking().first();
        JsonArray concerned = json(ApiRequests.getSysClassInfo()).getAsJsonArray("Data");
        assertEquals(1, concerned.size());
        assertEquals("E200", concerned.get(0).getAsJsonObject().get("ID").getAsString());

        assertEquals("陈老师", field(json(ApiRequests.getExamKeys()), "TeacherName"));
        // The argument of getExamFrom decides Show: 3 gives 1 and 1 gives 0 in this data.
        assertEquals(1, json(ApiRequests.getExamFrom(3)).getAsJsonObject("Data").get("Show").getAsInt());
        assertEquals(0, json(ApiRequests.getExamFrom(1)).getAsJsonObject("Data").get("Show").getAsInt());
        // getExamKeys reads the stored subject, so switching to S102 makes the backend answer
        // ResultCode 1.
        PreferenceUtils.put(AppUtils.getContext(), "subjectId", "S102");
        assertEquals(1, json(ApiRequests.getExamKeys()).get("ResultCode").getAsInt());
    }
}
