/*
 * Each method fills a string map for one request, hands it to a MainApi method and returns the
 * Observable that Retrofit makes, set to run on the io scheduler once subscribed. The map is
 * filled when the method is called, so values read from preferences through AppUtils are those at
 * the call, not at subscription. Nothing is sent until a caller subscribes, and each new
 * subscription sends the request again. Replies arrive wrapped in Result, and no method here moves
 * delivery to the main thread, so a caller that touches views must add observeOn itself.
 */
package cn.miteren.retrofit;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.miteren.retrofit.service.ServiceFactory;
import cn.miteren.utils.AppUtils;

import com.google.gson.Gson;

import retrofit2.adapter.rxjava.Result;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The requests of the push, verify, praise, subject and video flows, through MainApi and
 * subscribed on the io scheduler like ApiRequests.
 */
public class ServiceClient {
    /** The names of checkVerifyCode's arguments, in order. */
    private static final String[] VERIFY_ARGUMENT_NAMES = {"mobile", "code", "validatekey"};

    /**
     * Sends only the stored username.
     */
    public static Observable<Result<String>> getJPushTags() {
        Map<String, String> map = new HashMap<>();
        map.put("username", AppUtils.getUsername());
        return ServiceFactory.mainApi().updateJPushTags(map).subscribeOn(Schedulers.io());
    }

    /**
     * Asks for a picture code through the getUserDetails endpoint, marked only by t set to
     * validatecode.
     */
    public static Observable<Result<String>> getPictureValidate() {
        Map<String, String> map = new HashMap<>();
        map.put("t", "validatecode");
        return ServiceFactory.mainApi().getUserDetails(map).subscribeOn(Schedulers.io());
    }

    /**
     * op names the operation; the arguments go as mobile, code and validatekey, in that order.
     */
    public static Observable<Result<String>> checkVerifyCode(String op, String... arg) {
        Map<String, String> map = new HashMap<>();
        // op travels under t, the same key getPictureValidate uses to pick its operation.
        map.put("t", op);
        // Pairs arguments with names by position and stops at whichever runs out first:
        // checkVerifyCode(op, m, c) sends mobile=m and code=c with no validatekey, and a fourth
        // argument is dropped.
        for (int i = 0; i < arg.length && i < VERIFY_ARGUMENT_NAMES.length; i++) {
            map.put(VERIFY_ARGUMENT_NAMES[i], arg[i]);
        }
        return ServiceFactory.mainApi().checkUserStatus(map).subscribeOn(Schedulers.io());
    }

    /**
     * score and type go as decimal strings, e.g. a score of 5 becomes "5", together with the
     * stored username, through finishJfTask.
     */
    public static Observable<Result<String>> submitPraise(String targetId, int score, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("username", AppUtils.getUsername());
        map.put("targetId", targetId);
        map.put("score", String.valueOf(score));
        map.put("type", String.valueOf(type));
        return ServiceFactory.mainApi().finishJfTask(map).subscribeOn(Schedulers.io());
    }

    /**
     * Only ExamId, in this exact case, is sent.
     */
    public static Observable<Result<String>> getSubjectList(String examId) {
        Map<String, String> map = new HashMap<>();
        map.put("ExamId", examId);
        return ServiceFactory.mainApi().getSubjects(map).subscribeOn(Schedulers.io());
    }

    /**
     * Takes the username as an argument instead of reading it from preferences, unlike
     * getJPushTags.
     */
    public static Observable<Result<String>> getPlayingInfo(String userName, String classHoursId) {
        Map<String, String> map = new HashMap<>();
        map.put("username", userName);
        map.put("ClassHoursId", classHoursId);
        return ServiceFactory.mainApi().getClassHours(map).subscribeOn(Schedulers.io());
    }

    /**
     * time is the position reached, in seconds; extra holds further name, value pairs.
     */
    public static Observable<Result<String>> submitWatchTime(String userName, long time, String... extra) {
        Map<String, String> map = new HashMap<>();
        map.put("username", userName);
        // time goes as its decimal string, e.g. 95 becomes "95".
        map.put("Times", String.valueOf(time));
        // Reads extra as name, value pairs: ("a", "1", "b") adds a=1 and drops the unpaired b.
        // These puts come after username and Times, so a pair with either name replaces that
        // value.
        for (int i = 0; i + 1 < extra.length; i += 2) {
            map.put(extra[i], extra[i + 1]);
        }
        return ServiceFactory.mainApi().updateClassHoursHistory(map).subscribeOn(Schedulers.io());
    }

    public static Observable<Result<String>> getVideoInfo(String uu) {
        Map<String, String> map = new HashMap<>();
        map.put("uu", uu);
        return ServiceFactory.mainApi().postLetvInfo(map).subscribeOn(Schedulers.io());
    }

    /**
     * The three concern calls send the same JSON string from concern, so add, cancel and check
     * differ only in the MainApi endpoint they use.
     */
    public static Observable<Result<String>> addConcern(String subjectId, String userName) {
        return ServiceFactory.mainApi().insertConcern(concern(subjectId, userName)).subscribeOn(Schedulers.io());
    }

    public static Observable<Result<String>> cancelConcern(String subjectId, String userName) {
        return ServiceFactory.mainApi().deleteConcern(concern(subjectId, userName)).subscribeOn(Schedulers.io());
    }

    public static Observable<Result<String>> checkConcern(String subjectId, String userName) {
        return ServiceFactory.mainApi().getConcern(concern(subjectId, userName)).subscribeOn(Schedulers.io());
    }

    /**
     * Builds the JSON body by hand: the LinkedHashMap keeps insertion order, so the output is
     * SubjectId then Username, e.g. {"SubjectId":"s1","Username":"u1"}, sent as a plain string
     * that the scalars converter passes through.
     */
    private static String concern(String subjectId, String userName) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("SubjectId", subjectId);
        map.put("Username", userName);
        return new Gson().toJson(map);
    }

    /**
     * Passes the id and the stored username as separate arguments rather than a map, so
     * getTimeNodes decides where each goes in the request.
     */
    public static Observable<Result<String>> getVideoPoints(String classHoursId) {
        return ServiceFactory.mainApi().getTimeNodes(classHoursId, AppUtils.getUsername()).subscribeOn(Schedulers.io());
    }
}
