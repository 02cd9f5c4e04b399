package com.velsania.app.beat.activity;
import android.database.DatabaseUtils;
import android.util.Log;

import com.app.kickdrill.db.ListResponse;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.GetFocusItemModel;
import com.velsania.app.beat.models.GetLogCountModel;
import com.velsania.app.beat.models.GetRecordsModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.models.mUpdationLogModel;
import com.velsania.app.beat.utility.CommonUtils;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class SyncActivity extends RetroAppActivity {

	ArrayList<mUpdationLogModel> mUpdationLogModels;
	String table_id;
	String lastUpdateDate;
	DataBaseHelper dataBaseHelper;
	int mlpItemBatchRecordCount;
	int mlpItemBatchCount;
	int mlpItemPointRecordCount;
	int mlpItemPointCount;
	CommonUtils commonUtils;

	public void getRecord(ArrayList<mUpdationLogModel> mUpdationLogModels, int Count) {

		CompanyDetails company = CommonUtils.getCompanyDetailsSharedPref(this);

		table_id = mUpdationLogModels.get(Count).TABLEID;
		lastUpdateDate = mUpdationLogModels.get(Count).LASTUPDATED;
		String TableName = mUpdationLogModels.get(Count).TABLENAME;


		new RetroFitWebServiceCaller<ListResponse<GetRecordsModel>>(
				company.companyApiUrl, this) {

			@Override
			public Call<ListResponse<GetRecordsModel>> callWebService(Object... params) {
				UserDetails user = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
				int userId = user != null ? user.userId : 0;
				String userToken = user != null ? user.userToken : "";
				return retrofit.create(ApiInterface.class).getRecordsList(userToken, table_id,
						lastUpdateDate, userId);
			}

			@Override
			protected void setResponse(Call<ListResponse<GetRecordsModel>> call, Response<ListResponse<GetRecordsModel>> response) {

				try {
					if (response.body() != null && response.code() == 200) {
						Log.e("GetReocrdsUrl", call.request().url().toString());

						if (table_id.equals("31")) {
							getFocusPartId(mUpdationLogModels, lastUpdateDate, table_id, Count);
							tableList(mUpdationLogModels, Count + 1);
						} else if (!table_id.equals("31")) {

							String Query = "insert or replace into \"m" + TableName.replace("\"", "\"\"") + "Log\" (id,pkid,TYPE,logdate) values";
							String values = " ";
							for (int i = 0; i < response.body().size(); i++) {
								values = values + "( " + response.body().get(i).id + ", " + response.body().get(i).pkid + "," + sqlLiteral(response.body().get(i).type) + "," + sqlLiteral(response.body().get(i).logdate) + ")" + ',';

								if (i % 500 == 0) {
									String trim = values.substring(0, values.length() - 1);
									String Queries = Query + trim;
									dataBaseHelper.executeSQLQuery(Queries);
									values = "";
								}
							}
							if (!values.equals("")) {
								String trim = values.substring(0, values.length() - 1);
								String Queries = Query + trim;
								dataBaseHelper.executeSQLQuery(Queries);
							}

							if (table_id.equals("4")) {
								CommonUtils commonUtils = new CommonUtils();
								String Date = commonUtils.getToDaysDate();
								dataBaseHelper.updatemUpdationLog("4", Date);
							} else {
								dataBaseHelper.updatemUpdationLog(table_id, response.body().get(response.body().size() - 1).logdate);
							}
							dataBaseHelper.close();
							tableList(mUpdationLogModels, Count + 1);
						}

					} else {
						if (table_id.equals("8")) {
							getLogCount(mUpdationLogModels, lastUpdateDate, table_id, Count);
						} else {
							tableList(mUpdationLogModels, Count + 1);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();

					if(!SyncActivity.this.isFinishing())
						showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, e.getMessage(), e);
				}

			}

			@Override
			protected void onNetworkError(Call<ListResponse<GetRecordsModel>> call, Throwable t) {
				if(!SyncActivity.this.isFinishing())
					showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, t.getMessage(), t);
			}

			@Override
			protected void onTimeout(Call<ListResponse<GetRecordsModel>> call, Throwable t) {
				if(!SyncActivity.this.isFinishing())
					showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, t.getMessage(), t);
			}

			@Override
			protected void atDeviceOffline() {
			}

		}.callRetrofitWebService();


	}

	public void getFocusPartId(ArrayList<mUpdationLogModel> mUpdationLogModels, String lastUpdateDate, String table_id, int Count) {


		CompanyDetails company = CommonUtils.getCompanyDetailsSharedPref(this);

		new RetroFitWebServiceCaller<ListResponse<GetFocusItemModel>>(
				company.companyApiUrl, this) {

			@Override
			public Call<ListResponse<GetFocusItemModel>> callWebService(Object... params) {
				UserDetails user = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
				int userId = user != null ? user.userId : 0;
				String userToken = user != null ? user.userToken : "";
				return retrofit.create(ApiInterface.class).getFoucusRecord(userToken, table_id,
						lastUpdateDate, userId);
			}

			@Override
			protected void setResponse(Call<ListResponse<GetFocusItemModel>> call, Response<ListResponse<GetFocusItemModel>> response) {

				try {
					if (response.body() != null && response.code() == 200) {
						Log.e("GetReocrdsUrl", call.request().url().toString());


						if (response.body().get(0).iTEMID != null) {

							Log.e("GetSyncReocrdsUrl", call.request().url().toString());

							String values = " ";
							String Query = "insert or replace into mFOCUSITEMS (ID,PKID,ITEMID,TYPE,LOGDATE) values";
							for (int i = 0; i < response.body().size(); i++) {

								String Date = SyncActivity.this.commonUtils.dateFormat(response.body().get(i).lOGDATE);

								values = values + "( " + response.body().get(i).iD + ", " + response.body().get(i).pKID + ", " + response.body().get(i).iTEMID + ", " + response.body().get(i).tYPE + ", " + sqlLiteral(Date) + ")" + ',';

								if (i % 500 == 0) {
									String trim = values.substring(0, values.length() - 1);
									String Queries = Query + trim;

									dataBaseHelper.executeSQLQuery(Queries);
									values = "";
								}

							}
							if (!values.equals("")) {
								String trim = values.substring(0, values.length() - 1);
								String Queries = Query + trim;

								dataBaseHelper.executeSQLQuery(Queries);
							}

							CommonUtils commonUtils = new CommonUtils();
							String Date = commonUtils.getToDaysDate();
							dataBaseHelper.updatemUpdationLog("31", Date);
							dataBaseHelper.daleteFocusRecordsType();
						} else {
							tableList(mUpdationLogModels, Count + 1);
						}

					} else {
						Log.e(getClass().getName(), "Record Not Found");
						tableList(mUpdationLogModels, Count + 1);
					}

				} catch (Exception e) {
					e.printStackTrace();

					if(!SyncActivity.this.isFinishing())
						showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, e.getMessage(), e);
				}

			}

			@Override
			protected void onNetworkError(Call<ListResponse<GetFocusItemModel>> call, Throwable t) {
				if(!SyncActivity.this.isFinishing())
					showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, t.getMessage(), t);
			}

			@Override
			protected void onTimeout(Call<ListResponse<GetFocusItemModel>> call, Throwable t) {
				if(!SyncActivity.this.isFinishing())
					showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, t.getMessage(), t);
			}

			@Override
			protected void atDeviceOffline() {
			}

		}.callRetrofitWebService();

	}

	public void getLogCount(ArrayList<mUpdationLogModel> mUpdationLogModels, String lastUpdateDate, String table_id, int Count) {

		CompanyDetails company = CommonUtils.getCompanyDetailsSharedPref(this);
		new RetroFitWebServiceCaller<ListResponse<GetLogCountModel>>(
				company.companyApiUrl, this) {

			@Override
			public Call<ListResponse<GetLogCountModel>> callWebService(Object... params) {
				UserDetails user = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
				int userId = user != null ? user.userId : 0;
				String userToken = user != null ? user.userToken : "";
				return retrofit.create(ApiInterface.class).getIledgersRecordsCount(userToken, "1", lastUpdateDate, userId);
			}

			@Override
			protected void setResponse(Call<ListResponse<GetLogCountModel>> call, Response<ListResponse<GetLogCountModel>> response) {

				try {
					if (response.body() != null && response.code() == 200) {
						Log.e("GetReocrdsUrl", call.request().url().toString());


						if (response.body().get(0).tOPITEM != null && response.body().get(0).iTEMCOUNT != null) {
							int getLogCounts = (int) Math.ceil(response.body().get(0).iTEMCOUNT / 5000);
							getIledgerLogRecords(mUpdationLogModels, response.body().get(0).tOPITEM, response.body().get(0).tOPITEM + 5000, getLogCounts, table_id, Count);
						} else {
							tableList(mUpdationLogModels, Count + 1);
							CommonUtils commonUtils = new CommonUtils();
							dataBaseHelper.updatemUpdationLog("8", commonUtils.getToDaysDateTime());
						}

					} else {
						Log.e(getClass().getName(), "Record Not Found");
						CommonUtils commonUtils = new CommonUtils();
						dataBaseHelper.updatemUpdationLog("8", commonUtils.getToDaysDateTime());
						tableList(mUpdationLogModels, Count + 1);
					}

				} catch (Exception e) {
					e.printStackTrace();

					if(!SyncActivity.this.isFinishing())
						showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, e.getMessage(), e);
				}

			}

			@Override
			protected void onNetworkError(Call<ListResponse<GetLogCountModel>> call, Throwable t) {
				if(!SyncActivity.this.isFinishing())
					showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, t.getMessage(), t);
			}

			@Override
			protected void onTimeout(Call<ListResponse<GetLogCountModel>> call, Throwable t) {
				if(!SyncActivity.this.isFinishing())
					showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, t.getMessage(), t);
			}

			@Override
			protected void atDeviceOffline() {
			}

		}.callRetrofitWebService();


	}

	public void getIledgerLogRecords(ArrayList<mUpdationLogModel> mUpdationLogModels, int TopItem, int ItemCount, int Loopcount, String tableid, int Count) {


		CompanyDetails company = CommonUtils.getCompanyDetailsSharedPref(this);

		new RetroFitWebServiceCaller<ListResponse<GetRecordsModel>>(
				company.companyApiUrl, this) {

			@Override
			public Call<ListResponse<GetRecordsModel>> callWebService(Object... params) {
				UserDetails user = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
				int userId = user != null ? user.userId : 0;
				String userToken = user != null ? user.userToken : "";
				return retrofit.create(ApiInterface.class).getIledgerRecordsList(userToken, tableid, lastUpdateDate, TopItem, ItemCount, userId);
			}

			@Override
			protected void setResponse(Call<ListResponse<GetRecordsModel>> call, Response<ListResponse<GetRecordsModel>> response) {

				try {
					if (response.body() != null && response.code() == 200) {
						Log.e("GetSyncReocrdsUrl", call.request().url().toString());


						String values = " ";
						String Query = "insert or replace into mILEDGERLog (id,pkid,TYPE,logdate) values";
						for (int i = 0; i < response.body().size(); i++) {

							values = values + "( " + response.body().get(i).id + ", " + response.body().get(i).pkid + "," + sqlLiteral(response.body().get(i).type) + "," + sqlLiteral(response.body().get(i).logdate) + ")" + ',';

							if (i % 500 == 0) {
								String trim = values.substring(0, values.length() - 1);
								String Queries = Query + trim;
								dataBaseHelper.executeSQLQuery(Queries);
								values = "";
							}

						}
						if (!values.equals("")) {
							String trim = values.substring(0, values.length() - 1);
							String Queries = Query + trim;
							dataBaseHelper.executeSQLQuery(Queries);
						}
						if (Loopcount == 0) {
							dataBaseHelper.updatemUpdationLog("8", response.body().get(response.body().size() - 1).logdate);
							tableList(mUpdationLogModels, Count + 1);
						} else {
							getIledgerLogRecords(mUpdationLogModels, ItemCount, ItemCount + 5000, Loopcount - 1, "8", Count);
						}

						dataBaseHelper.close();


					} else {

						if (Loopcount == 0) {
							CommonUtils commonUtils = new CommonUtils();
							dataBaseHelper.updatemUpdationLog("8", commonUtils.getToDaysDateTime());
							tableList(mUpdationLogModels, Count + 1);
						} else {
							getIledgerLogRecords(mUpdationLogModels, ItemCount, ItemCount + 5000, Loopcount - 1, "8", Count);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();

					if(!SyncActivity.this.isFinishing())
						showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, e.getMessage(), e);
				}

			}

			@Override
			protected void onNetworkError(Call<ListResponse<GetRecordsModel>> call, Throwable t) {
				if(!SyncActivity.this.isFinishing())
					showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, t.getMessage(), t);
			}

			@Override
			protected void onTimeout(Call<ListResponse<GetRecordsModel>> call, Throwable t) {
				if(!SyncActivity.this.isFinishing())
					showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, t.getMessage(), t);
			}

			@Override
			protected void atDeviceOffline() {
			}

		}.callRetrofitWebService();

	}

	public void addMLPItemBatch() {
		dataBaseHelper.daleteRecordsType("MLPItemBatch", "ItemBatchId");

		mlpItemBatchRecordCount = dataBaseHelper.getRecordsCount("MLPItemBatch");

		// Page size grows with the number of records
		if (mlpItemBatchRecordCount > 0 && mlpItemBatchRecordCount < 100) {
			mlpItemBatchCount = mlpItemBatchRecordCount;
		} else if (mlpItemBatchRecordCount >= 100 && mlpItemBatchRecordCount < 1000) {
			mlpItemBatchCount = 100;
		} else if (mlpItemBatchRecordCount >= 1000 && mlpItemBatchRecordCount < 10000) {
			mlpItemBatchCount = 300;
		} else if (mlpItemBatchRecordCount >= 10000 && mlpItemBatchRecordCount < 100000) {
			mlpItemBatchCount = 400;
		}

		int GetBatchCount = mlpItemBatchRecordCount / mlpItemBatchCount;

		if (mlpItemBatchRecordCount / mlpItemBatchCount > 0) {
			GetBatchCount = GetBatchCount + 1;
		}

		if (GetBatchCount >= 0) {
			ArrayList<String> MLPItemBatchList = new ArrayList<>();
			for (int offset = 0; offset <= GetBatchCount; offset++) {
				String SeparatedQuotationDetails = dataBaseHelper.getHundredRecords("MLPItemBatch", offset, mlpItemBatchCount);
				MLPItemBatchList.add(SeparatedQuotationDetails);
			}

			MlpItemBatcList(MLPItemBatchList, 0);
		}

	}

	public void addMLPItemPoint() {
		dataBaseHelper.daleteRecordsType("MLPItemPoint", "ItemPointId");

		mlpItemPointRecordCount = dataBaseHelper.getRecordsCount("MLPItemPoint");

		// Page size grows with the number of records
		if (mlpItemPointRecordCount > 0 && mlpItemPointRecordCount < 100) {
			mlpItemPointCount = mlpItemPointRecordCount;
		} else if (mlpItemPointRecordCount >= 100 && mlpItemPointRecordCount < 1000) {
			mlpItemPointCount = 100;
		} else if (mlpItemPointRecordCount >= 1000 && mlpItemPointRecordCount < 10000) {
			mlpItemPointCount = 150;
		} else if (mlpItemPointRecordCount >= 10000 && mlpItemPointRecordCount < 100000) {
			mlpItemPointCount = 200;
		}

		int GetBatchCount = mlpItemPointRecordCount / mlpItemPointCount;

		if (mlpItemPointRecordCount / mlpItemPointCount > 0) {
			GetBatchCount = GetBatchCount + 1;
		}

		if (GetBatchCount >= 0) {
			ArrayList<String> MLPItemPointList = new ArrayList<>();
			for (int offset = 0; offset <= GetBatchCount; offset++) {
				String SeparatedQuotationDetails = dataBaseHelper.getHundredRecords("MLPItemPoint", offset, mlpItemPointCount);
				MLPItemPointList.add(SeparatedQuotationDetails);
			}

			MlpItemPointList(MLPItemPointList, 0);
		}
	}

	private static String sqlLiteral(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
}
