/*
 * Serializable record locating a question by exam, subject, chapter and section, with its creation
 * time kept as a string.
 */
package cn.miteren.bean;

import java.io.Serializable;

public class Questions implements Serializable {
    public String ID;
    public String ExamID;
    public String SubjectID;
    public String ChapterID;
    public String SectionID;
    public String CreateTime;
}
