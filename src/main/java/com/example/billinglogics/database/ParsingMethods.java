/*
 * Turns brace-delimited text and JSON arrays into maps of string rows. In the text format,
 * segments are wrapped in braces and joined as "}{". A comma-separated segment names the columns,
 * and each other segment is a "~"-separated row. The header is stored under key 0, and each row
 * under the value of a key column found in that header by getIndexOfItemInHeaderArrayList or
 * getIndexOfItemInHeaderString. finalScheduleForConsumerDownload merges such maps and
 * printDeAllocatedConsumer filters rows by consumer id; everything is static and no state is kept
 * between calls.
 */
package com.example.billinglogics.database;

import com.example.billinglogics.common.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParsingMethods {

	/**
	 * Passed with TAG to each Utility.printLog call in this class.
	 */
	private final static boolean printableLog = true;
	private final static String TAG = "ParsingMethods";

	/**
	 * Rows are keyed by the integer in their SCHEDULE_ID column. For example,
	 * "{A,SCHEDULE_ID}{x~12}" splits into "{A,SCHEDULE_ID" and "x~12}", which gives {0=[A,
	 * SCHEDULE_ID], 12=[x, 12]}. The header must come before every row, because until it is seen
	 * the index is -1 and get(-1) throws. Any segment containing a comma is taken as a header.
	 */
	@SuppressWarnings("unused")
	public static Map<Integer, ArrayList<String>> parseScheduleData(String schedule) {
		// there are two type of data in schedule
		// i)header data
		// ii) rest data
		Map<Integer, ArrayList<String>> map = new LinkedHashMap<Integer, ArrayList<String>>();
		// Pattern.quote makes both braces match literally instead of being parsed as regex syntax.
		String arr[] = schedule.split(Pattern.quote("}" + "{"));
		String headerStr = "";
		ArrayList<String> headerList = null;
		int indexOfScheduleId = -1;
		for (String str : arr) {
			str = str.replace("{", "").replace("}", "");
			headerList = new ArrayList<String>();
			if (str.contains(",")) {
				headerStr = str;
				String arr1[] = headerStr.split(",");
				Collections.addAll(headerList, arr1);
				map.put(0, headerList);
				indexOfScheduleId = getIndexOfItemInHeaderArrayList(headerList, "SCHEDULE_ID");
			} else {
				// Reassigning arr does not disturb the for-each loop, which keeps iterating the
				// array it started with. split drops trailing empty fields, so "a~b~~" gives [a,
				// b] and a row can be shorter than the header.
				arr = str.split("~");
				Collections.addAll(headerList, arr);
				int key = Integer.parseInt(headerList.get(indexOfScheduleId));
				// A later row with the same id replaces the earlier one but keeps that entry's
				// original position in the LinkedHashMap.
				map.put(key, headerList);
			}

		}
		Utility.printLog(TAG, printableLog, map.toString());
		return map;
	}

	/**
	 * The header comes from the first object's keys and is stored under key 0 after the loop, so
	 * it is last in iteration order. Later rows line up with it only if every object yields the
	 * same keys in the same order. An exception stops parsing and returns the rows read so far
	 * without a header. An empty array gives {0=[]}.
	 */
	public static Map<Integer, ArrayList<String>> parseScheduleData(JSONArray schedule) {

		Map<Integer, ArrayList<String>> map = new LinkedHashMap<Integer, ArrayList<String>>();
		ArrayList<String> headerList = new ArrayList<String>();
		try {
			for (int position = 0; position < schedule.length(); position++) {

				JSONObject object = schedule.getJSONObject(position);
				int key = object.getInt("SCHEDULE_ID");

				Iterator<?> keys = object.keys();
				ArrayList<String> addList = new ArrayList<String>();

				while (keys.hasNext()) {
					String objKey = (String) keys.next();
					if (position == 0)
						headerList.add(objKey);

					// Values are stored through toString, so numbers and booleans become text and
					// a JSON null becomes "null".
					addList.add(object.get(objKey).toString());
					Utility.printInfo("key = ", objKey);
					Utility.printInfo(objKey + " = ", object.get(objKey));
				}

				map.put(key, addList);
			}
			map.put(0, headerList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return map;

	}

	private static ArrayList<String> consumerHeader(String headerStr) {
		ArrayList<String> headerList = new ArrayList<String>();
		String header[] = headerStr.split(",");
		Collections.addAll(headerList, header);
		return headerList;
	}

	/**
	 * Mutates and returns finalDataMap. Every non-zero id in deAllocatedConsumerMap is removed
	 * first, then every entry of downloadConsumerMap is put, so a downloaded header replaces key 0
	 * and an id found in both maps ends up with the downloaded row. Example: final {0, 5, 7},
	 * deallocated {0, 5} and download {0, 9} give {0 (new header), 7, 9}.
	 */
	public static Map<Integer, ArrayList<String>> finalScheduleForConsumerDownload(
			Map<Integer, ArrayList<String>> finalDataMap, Map<Integer, ArrayList<String>> deAllocatedConsumerMap,
			Map<Integer, ArrayList<String>> downloadConsumerMap) {
		for (int ScheduleId : deAllocatedConsumerMap.keySet()) {
			if (ScheduleId != 0)
				finalDataMap.remove(ScheduleId);
		}

		for (int ScheduleId : downloadConsumerMap.keySet()) {
			if (ScheduleId == 0) {
				ArrayList<String> headerList = downloadConsumerMap.get(ScheduleId);
				finalDataMap.put(0, headerList);
			} else {
				finalDataMap.put(ScheduleId, downloadConsumerMap.get(ScheduleId));
			}
		}

		if (finalDataMap == null)
			finalDataMap = new LinkedHashMap<Integer, ArrayList<String>>();

		return finalDataMap;
	}

	/**
	 * Matches case-insensitively and returns the first hit. A null list and a missing name both
	 * return 0, which looks the same as a match in the first column, so the parsers then key rows
	 * by their first field.
	 */
	public static int getIndexOfItemInHeaderArrayList(ArrayList<String> headerList, String columnName) {
		int index = 0;

		if (headerList == null)
			return index;

		for (int i = 0; i < headerList.size(); i++) {
			if (headerList.get(i).equalsIgnoreCase(columnName)) {
				index = i;
				break;
			}
		}

		return index;
	}

	/**
	 * Same search over a comma-separated string; for example "ACCT_ID,SCHEDULE_ID" searched for
	 * "schedule_id" gives 1.
	 */
	private static int getIndexOfItemInHeaderString(String headerList, String columnName) {
		String header[] = headerList.split(",");
		int index = 0;
		for (int i = 0; i < header.length; i++) {
			if (header[i].equalsIgnoreCase(columnName)) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Same format and rules as parseScheduleData(String), except that rows are keyed by the
	 * integer in their BM_ID column.
	 */
	public static Map<Integer, ArrayList<String>> parseBinderWiseData1(String schedule) {

		int indexOfScheduleId = -1;

		Map<Integer, ArrayList<String>> hashMap = new LinkedHashMap<Integer, ArrayList<String>>();

		String arr[] = schedule.split(Pattern.quote("}" + "{"));

		String headerStr = "";
		ArrayList<String> headerList = null;
		for (String str : arr) {
			str = str.replace("{", "").replace("}", "");
			headerList = new ArrayList<String>();
			if (str.contains(",")) {
				headerStr = str;
				String arr1[] = headerStr.split(",");
				Collections.addAll(headerList, arr1);
				hashMap.put(0, headerList);
				indexOfScheduleId = getIndexOfItemInHeaderArrayList(headerList, "BM_ID");
			} else {
				arr = str.split("~");
				Collections.addAll(headerList, arr);
				int key = Integer.parseInt(headerList.get(indexOfScheduleId));
				hashMap.put(key, headerList);
			}

		}

		Utility.printLog(TAG, printableLog, hashMap.toString());

		return hashMap;
	}

	// each record is stored under three keys: account id, schedule id and binder name

	public static ConsumerMap<ArrayList<String>> parseConsumerData(String schedule) {

		int indexOfAccountId = -1;
		int indexOfScheduleId = -1;
		int indexOfBinderId = -1;

		String accountIdString = "ACCT_ID";

		ConsumerMap<ArrayList<String>> hashMap = new ConsumerMap<ArrayList<String>>();

		String arr[] = schedule.split(Pattern.quote("}" + "{"));

		// The first segment is always taken as the header, without the comma test the other
		// parsers use. Only its leading "{" needs stripping, since split already consumed the
		// joint after it.
		String headerStr = arr[0].replace("{", "");
		ArrayList<String> headerList = consumerHeader(headerStr);

		hashMap.putWithSingleKey("0", headerList);
		indexOfAccountId = getIndexOfItemInHeaderString(headerStr, accountIdString);
		indexOfScheduleId = getIndexOfItemInHeaderString(headerStr, "SCHEDULE_ID");
		indexOfBinderId = getIndexOfItemInHeaderString(headerStr, "BINDER_NAME");

		for (String str : arr) {
			// Any segment containing the text ACCT_ID is skipped. That removes the header, and it
			// would also remove a data row holding that text.
			if (str.contains(accountIdString))
				continue;
			str = str.replace("{", "").replace("}", "");
			ArrayList<String> splitList = new ArrayList<String>();
			arr = str.split("~");
			Collections.addAll(splitList, arr);
			String acctId = splitList.get(indexOfAccountId);
			String scheduleId = splitList.get(indexOfScheduleId);
			String binderId = splitList.get(indexOfBinderId);
			// The third key passed is the value of the BINDER_NAME column.
			hashMap.put(acctId, scheduleId, binderId, splitList);

		}

		return hashMap;
	}

	/**
	 * Same as parseScheduleData(String), but keys are long, so schedule ids beyond the int range
	 * still parse; the header sits under 0L.
	 */
	public static Map<Long, ArrayList<String>> parseExtendedDateSchedule(String schedule) {

		// there are two type of data in schedule
		// i)header data
		// ii) rest data
		Map<Long, ArrayList<String>> map = new LinkedHashMap<Long, ArrayList<String>>();
		String arr[] = schedule.split(Pattern.quote("}" + "{"));
		String headerStr = "";
		ArrayList<String> headerList = null;
		int indexOfScheduleId = -1;
		for (String str : arr) {
			str = str.replace("{", "").replace("}", "");
			headerList = new ArrayList<String>();
			if (str.contains(",")) {
				headerStr = str;
				String arr1[] = headerStr.split(",");
				Collections.addAll(headerList, arr1);
				map.put(0l, headerList);
				indexOfScheduleId = getIndexOfItemInHeaderArrayList(headerList, "SCHEDULE_ID");
			} else {
				arr = str.split("~");
				Collections.addAll(headerList, arr);
				Long key = Long.parseLong(headerList.get(indexOfScheduleId));
				map.put(key, headerList);
			}

		}
		Utility.printLog(TAG, printableLog, map.toString());
		return map;
	}

	/**
	 * Returns, in map order, only the entries whose integer at consumerColumnIndex is in
	 * deAllocatedConsumerList; the other entries are only logged. Every entry must hold an integer
	 * in that column, so a header row in map throws NumberFormatException. Example: ids {3} with
	 * rows a→3 and b→4 gives {a}.
	 */
	public static Map<String, ArrayList<String>> printDeAllocatedConsumer(Set<Integer> deAllocatedConsumerList,
			Map<String, ArrayList<String>> map, int consumerColumnIndex) {

		Utility.printLog(TAG, printableLog, deAllocatedConsumerList.toString());
		Set<String> set = map.keySet();

		Map<String, ArrayList<String>> notDeAllocatedConsumerMap = new LinkedHashMap<String, ArrayList<String>>();
		for (String key : set) {
			int consumerId = Integer.parseInt(map.get(key).get(consumerColumnIndex));

			if (deAllocatedConsumerList.contains(consumerId)) {
				notDeAllocatedConsumerMap.put(key, map.get(key));
				Utility.printLog(TAG, printableLog, key + " Not deallocated");
			} else {
				Utility.printLog(TAG, printableLog, key + " deallocated");
			}
		}
		return notDeAllocatedConsumerMap;
	}

}
