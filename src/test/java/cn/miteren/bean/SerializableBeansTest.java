/*
 * Round-trips Gson-built beans through Java serialization to show that they and their nested types
 * can be written and read back. copy() writes a bean into a byte array with ObjectOutputStream and
 * reads it back. A nested type that is not Serializable makes writeObject throw, which fails the
 * test.
 */
package cn.miteren.bean;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

import com.google.gson.Gson;

/** Beans handed on in an intent or bundle are written whole, nested parts included. */
public class SerializableBeansTest {

    @SuppressWarnings("unchecked")
    private static <T> T copy(T bean) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The output stream is closed before reading so that all buffered bytes reach the array.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(bean);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (T) in.readObject();
        }
    }

    @Test
    public void courseDetailWithGiftsAndClassHourAndStudyRecordAreWritten() throws Exception {
        // The checks read the copy, so the nested gift and class-hour objects must have survived
        // serialization.
        RecordDetailBean detail = copy(new Gson().fromJson("{\"ResultCode\":0,\"Data\":{\"Title\":\"马原精讲\","
                + "\"Gifts\":[{\"Title\":\"讲义\",\"Img\":\"g.png\"}],\"CoursePlayClassHours\":{\"Id\":\"CH11\",\"Times\":95}}}",
                RecordDetailBean.class));
        assertEquals("讲义", detail.Data.Gifts.get(0).Title);
        assertEquals("CH11", detail.Data.CoursePlayClassHours.Id);

        StudyChapterBean study = copy(new Gson().fromJson("{\"ResultCode\":0,\"Data\":{\"LastStudyClassHoursId\":\"CH12\",\"StudyProgress\":40}}",
                StudyChapterBean.class));
        assertEquals("CH12", study.Data.LastStudyClassHoursId);
    }
}
