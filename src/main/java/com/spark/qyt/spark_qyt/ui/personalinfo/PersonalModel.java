/*
 * Request body for updateUser. updateUserInfo fills one field per request and leaves the others
 * null.
 */
package com.spark.qyt.spark_qyt.ui.personalinfo;

public class PersonalModel {

	public String id;
	public String nickname;
	public String sex;
	public String headerImg;
	public String phone;
	public String school;
	public String lastGradeId;
	public String removeWrongStatus;
	public LastSectionGrade lastSectionGrade;

	class LastSectionGrade {

		public int lastSectionId;
		public int lastGradeId;
		public String lastSectionName;
		public String lastGradeName;
	}
}
