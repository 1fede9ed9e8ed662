/*
 * Turns per-day cloud recording listings for one-, two- or three-channel cameras into playable
 * media, and wraps the package, order and status requests of the cloud service.
 * getBatchCloudRecord fetches a day's listing, keeps it as a JSON file indexed by a LitePal row
 * per uid and date, and merges later fetches into it. processRecordFileModes aligns the channels
 * by begin time and splits them in lockstep into groups of at most 20 slices. A group becomes an
 * m3u8 playlist of presigned S3 URLs through processRealTimeM3u8, or conCatVideoFile cuts a time
 * span into mp4 files, one FFmpeg run per channel, each started only after the previous run
 * succeeds.
 */
package com.pelvatix.library_core.manager.cloud;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.CreateCloudOrderCallback;
import com.pelvatix.library_core.callback.CurrentCloudCallback;
import com.pelvatix.library_core.callback.IBatchCloudVideoListCallback;
import com.pelvatix.library_core.callback.ICloudDownloadCallback;
import com.pelvatix.library_core.callback.ICloudOrderListCallback;
import com.pelvatix.library_core.callback.ICloudStatusCallback;
import com.pelvatix.library_core.callback.IDeviceCheckTrialCallback;
import com.pelvatix.library_core.callback.IDeviceCloudCallback;
import com.pelvatix.library_core.callback.IDeviceIsCloudNewCallback;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.PackageListCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.CreateOrderReq;
import com.pelvatix.library_core.platform.bean.request.CreateTrialOrderReq;
import com.pelvatix.library_core.platform.bean.request.GetOrderListReq;
import com.pelvatix.library_core.platform.bean.request.GetPayResultReq;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetTrialOrderRes;
import com.pelvatix.library_core.platform.bean.response.cloud.BatchServerRecordModel;
import com.pelvatix.library_core.platform.bean.response.cloud.CloudServer;
import com.pelvatix.library_core.platform.bean.response.cloud.CreateOrderRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetBatchCloudRecordRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetCloudMonthRecordRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetCloudStatusRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetCurrentDevicePackageRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetDeviceCheckTrialRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetDeviceIsCloudNewRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetDevicesCloudRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetOrderListRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetPackageListRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetPayResultRes;
import com.pelvatix.library_core.platform.bean.response.cloud.RecordFile;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.pelvatix.library_core.utils.SignUtils;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.Statistics;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.time.DateUtils;
import org.litepal.LitePal;

public class CloudManager implements ICloudManager {
    private static final String TAG = "CloudManager";
    /**
     * Shared by every getBatchCloudRecord call: each fetch writes the current time minus 60 s here
     * and into a local in the same statement. The value persisted with the cache row is that
     * local, so a later call overwriting the field while an earlier request is still in flight
     * does not change what the earlier request saves.
     */
    private long lastRequestTime = 0;
    /**
     * SimpleDateFormat keeps parse state in the instance and is not thread-safe, so each thread
     * gets its own formatter through ThreadLocal. The pattern has no time zone, so parsing uses
     * the device's default zone and yields local midnight of the given day.
     */
    private final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {

        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * 合并录像片段
     *
     * @param mergeRecordFileType 0 单路, 1 两路, 2 三路
     */
    private void mergeRecordFiles(BatchServerRecordModel batchServerRecordModel, BatchServerRecordModel getBatchCloudRecordRes, int mergeRecordFileType) {
        // Appends the fresh listing to the cached one channel by channel, then rebuilds each list
        // with stream().distinct(), which drops later entries equal to an earlier one by
        // RecordFile.equals (CloudServer.equals for the server list) and keeps encounter order.
        // Cached entries therefore come first and new ones after, with no re-sorting by time.
        // mergeRecordFileType must fit the channel count of both models: 0 for one list, 1 for
        // two, 2 for three; any other value leaves the model untouched. The first argument is
        // changed in place and its lists replaced by new ArrayLists.
        if (mergeRecordFileType == 0) {
            // addAll grows the cached list itself before deduplication, so the deduplicated copy
            // is collected into a new list and set back on the model.
            batchServerRecordModel.getRecordFile().get(0).addAll(getBatchCloudRecordRes.getRecordFile().get(0));
            ArrayList<RecordFile> newRecordFile = batchServerRecordModel.getRecordFile().get(0).stream().distinct().collect(Collectors.toCollection(ArrayList::new));
            ArrayList<ArrayList<RecordFile>> suList = new ArrayList<ArrayList<RecordFile>>();
            suList.add(newRecordFile);
            batchServerRecordModel.setRecordFile(suList);

            // Server descriptors are merged the same way, so findCloudServer can later resolve a
            // serverId that appears only in the newer listing.
            batchServerRecordModel.getCloudServer().addAll(getBatchCloudRecordRes.getCloudServer());
            ArrayList<CloudServer> newCloudServer = batchServerRecordModel.getCloudServer().stream().distinct().collect(Collectors.toCollection(ArrayList::new));
            batchServerRecordModel.setCloudServer(newCloudServer);
        }

        // With two channels each list is merged on its own, so the lists can differ in length
        // afterwards; processRecordFileModes realigns them by begin time rather than by position.
        if (mergeRecordFileType == 1) {
            batchServerRecordModel.getRecordFile().get(0).addAll(getBatchCloudRecordRes.getRecordFile().get(0));
            ArrayList<RecordFile> newRecordFile0 = batchServerRecordModel.getRecordFile().get(0).stream().distinct().collect(Collectors.toCollection(ArrayList::new));

            batchServerRecordModel.getRecordFile().get(1).addAll(getBatchCloudRecordRes.getRecordFile().get(1));
            ArrayList<RecordFile> newRecordFile1 = batchServerRecordModel.getRecordFile().get(1).stream().distinct().collect(Collectors.toCollection(ArrayList::new));

            ArrayList<ArrayList<RecordFile>> suList = new ArrayList<ArrayList<RecordFile>>();
            suList.add(newRecordFile0);
            suList.add(newRecordFile1);
            batchServerRecordModel.setRecordFile(suList);

            batchServerRecordModel.getCloudServer().addAll(getBatchCloudRecordRes.getCloudServer());
            ArrayList<CloudServer> newCloudServer = batchServerRecordModel.getCloudServer().stream().distinct().collect(Collectors.toCollection(ArrayList::new));
            batchServerRecordModel.setCloudServer(newCloudServer);
        }

        // Three channels follow the same steps for lists 0, 1 and 2, and the server list is merged
        // once for all of them.
        if (mergeRecordFileType == 2) {
            batchServerRecordModel.getRecordFile().get(0).addAll(getBatchCloudRecordRes.getRecordFile().get(0));
            ArrayList<RecordFile> newRecordFile0 = batchServerRecordModel.getRecordFile().get(0).stream().distinct().collect(Collectors.toCollection(ArrayList::new));

            batchServerRecordModel.getRecordFile().get(1).addAll(getBatchCloudRecordRes.getRecordFile().get(1));
            ArrayList<RecordFile> newRecordFile1 = batchServerRecordModel.getRecordFile().get(1).stream().distinct().collect(Collectors.toCollection(ArrayList::new));

            batchServerRecordModel.getRecordFile().get(2).addAll(getBatchCloudRecordRes.getRecordFile().get(2));
            ArrayList<RecordFile> newRecordFile2 = batchServerRecordModel.getRecordFile().get(2).stream().distinct().collect(Collectors.toCollection(ArrayList::new));

            ArrayList<ArrayList<RecordFile>> suList = new ArrayList<ArrayList<RecordFile>>();
            suList.add(newRecordFile0);
            suList.add(newRecordFile1);
            suList.add(newRecordFile2);
            batchServerRecordModel.setRecordFile(suList);

            batchServerRecordModel.getCloudServer().addAll(getBatchCloudRecordRes.getCloudServer());
            ArrayList<CloudServer> newCloudServer = batchServerRecordModel.getCloudServer().stream().distinct().collect(Collectors.toCollection(ArrayList::new));
            batchServerRecordModel.setCloudServer(newCloudServer);
        }
    }

    /**
     * 按 id 查找对应的 CloudServer,找不到时返回 null
     */
    private CloudServer findCloudServer(BatchServerRecordModel batchServerRecordModel, int cloudServerId) {
        // Linear scan returning the first server whose id matches, or null when none does.
        // processRecordFileModes stores that null inside the slice, and a slice without a server
        // later makes processRealTimeM3u8 return -3 and processRealTimeMp4 fail, which
        // conCatVideoFile reports as a download error.
        for (int i = 0; i < batchServerRecordModel.getCloudServer().size(); i++) {
            CloudServer cloudServer = batchServerRecordModel.getCloudServer().get(i);
            if (cloudServer.getCloudServerId() == cloudServerId) {
                return cloudServer;
            }
        }
        return null;
    }

    /**
     * 将各路录像文件按时间对齐并分组
     * 返回值参考
     * 1,处理完成
     * -1，无数据
     * -2，第一路无录像
     * -3，两路录像中有一路无录像
     * -4，三路录像中有一路无录像
     * -5，录像路数异常
     *
     * @param batchServerRecordModel      所有路的录像文件及服务器信息
     * @param taskRecordFileModelsForScr1 输出:第一路录像分组
     * @param taskRecordFileModelsForScr2 输出:第二路录像分组
     * @param taskRecordFileModelsForScr3 输出:第三路录像分组
     */
    @Override
    public int processRecordFileModes(BatchServerRecordModel batchServerRecordModel,
                                      ArrayList<CloudRecordFileModel> taskRecordFileModelsForScr1,
                                      ArrayList<CloudRecordFileModel> taskRecordFileModelsForScr2,
                                      ArrayList<CloudRecordFileModel> taskRecordFileModelsForScr3) {
        // Walks channel 0 with i and channels 1 and 2 with j and k, taking one slice from every
        // channel per pass, so groups are opened and closed for all channels together: the n-th
        // group of each output list holds the same number of slices. conCatVideoFile depends on
        // this when it reuses channel 0's group and slice indices for the other channels. The gap
        // and alignment tests compare neighbouring entries, so each channel is assumed to be
        // ordered by begin time. The caller's output lists are only appended to.
        if (batchServerRecordModel == null || batchServerRecordModel.getRecordFile() == null) {
            return -1;
        }

        //判断路数,并检查该路是否有视频列表,如果没有,则返回错误信息
        if (batchServerRecordModel.getRecordFile().size() == 1) {
            // A null or empty list in any channel fails the whole call; the returned code tells
            // how many channels the camera has, not which one was empty.
            if (batchServerRecordModel.getRecordFile().get(0) == null
                    || batchServerRecordModel.getRecordFile().get(0).size() <= 0) {
                return -2;
            }
        } else if (batchServerRecordModel.getRecordFile().size() == 2) {
            if (batchServerRecordModel.getRecordFile().get(0) == null || batchServerRecordModel.getRecordFile().get(0).size() <= 0) {
                return -3;
            }
            if (batchServerRecordModel.getRecordFile().get(1) == null || batchServerRecordModel.getRecordFile().get(1).size() <= 0) {
                return -3;
            }
        } else if (batchServerRecordModel.getRecordFile().size() == 3) {
            if (batchServerRecordModel.getRecordFile().get(0) == null || batchServerRecordModel.getRecordFile().get(0).size() <= 0) {
                return -4;
            }
            if (batchServerRecordModel.getRecordFile().get(1) == null || batchServerRecordModel.getRecordFile().get(1).size() <= 0) {
                return -4;
            }
            if (batchServerRecordModel.getRecordFile().get(2) == null || batchServerRecordModel.getRecordFile().get(2).size() <= 0) {
                return -4;
            }
        } else {
            // Four or more channel lists are rejected here, so every later size() test only has to
            // tell 1, 2 and 3 apart.
            return -5;
        }


        // Set as soon as any channel's index sits on or past its last slice; that last slice is
        // then handled by the final step at the bottom of the loop rather than by the main path.
        boolean isDone = false;
        // i, j and k index channels 0, 1 and 2. All three advance together at the end of a pass,
        // while the alignment loops advance them separately to skip slices that have no partner.
        int i = 0;
        int j = 0;
        int k = 0;

        ArrayList<CloudRecordFileModel> subTaskRecordFileModelsForScr1 = new ArrayList<CloudRecordFileModel>();
        ArrayList<CloudRecordFileModel> subTaskRecordFileModelsForScr2 = new ArrayList<CloudRecordFileModel>();
        ArrayList<CloudRecordFileModel> subTaskRecordFileModelsForScr3 = new ArrayList<CloudRecordFileModel>();

        //上一次处理的各路下标
        int startIndex = 0;
        // Together with startIndex these remember the slice added in the previous pass; when the
        // next pass opens a new group, the old group's end time is read from these indices.
        int startIndex2 = 0;
        int startIndex3 = 0;
        // Counts slices since the current group opened. It is incremented before the split test
        // and reset to 0 when a group opens, so the opening slice counts as 0 and slices 1 to 19
        // follow; at 20 the modulo test forces a new group, capping each group at 20 slices.
        int index = 0;
        //尚未建立第一个片段
        boolean booleanI = true;
        // Headers of the groups now being filled, one per channel. They stay null until the first
        // group opens, and the channel 1 and 2 headers stay null on cameras that lack those
        // channels.
        CloudRecordFileModel cloudRecordFileModel = null;
        CloudRecordFileModel cloudRecordFileModel1 = null;
        CloudRecordFileModel cloudRecordFileModel2 = null;

        // Channel 0 is non-empty here, so the body runs at least once. A normal pass leaves i no
        // further than the last slice, so the loop only ends through the final step, which either
        // returns or moves i past the end of channel 0.
        while (i <= batchServerRecordModel.getRecordFile().get(0).size() - 1) {
            if (batchServerRecordModel.getRecordFile().size() == 2) {
                // Two slices count as matching when their begin times differ by less than 15 s;
                // until then the channel that started earlier skips a slice. Example: channel 0
                // begins at 100 000 and channel 1 at 60 000, so channel 0 leads by 40 000 ms and j
                // advances; if channel 1's next slice begins at 92 000, the 8 000 ms gap ends the
                // loop. The bounds stop it when either channel runs out, which can leave an index
                // one past its end.
                while (i <= batchServerRecordModel.getRecordFile().get(0).size() - 1
                        && j <= batchServerRecordModel.getRecordFile().get(1).size() - 1
                        && Math.abs(batchServerRecordModel.getRecordFile().get(0).get(i).getBeginTime() - batchServerRecordModel.getRecordFile().get(1).get(j).getBeginTime()) >= 15 * 1000) {
                    if (batchServerRecordModel.getRecordFile().get(0).get(i).getBeginTime() - batchServerRecordModel.getRecordFile().get(1).get(j).getBeginTime() >= 15 * 1000) {
                        j += 1;
                        ZtLog.getInstance().e(TAG, "第一路缺失,第二路下标增加 j = " + j);
                    } else {
                        i += 1;
                        ZtLog.getInstance().e(TAG, "第二路缺失,第一路下标增加 i = " + i);
                    }
                }
            }

            if (batchServerRecordModel.getRecordFile().size() == 3) {
                // Three channels are realigned until every pairwise begin-time difference is under
                // 15 s or a channel runs out. Each round aligns channel 0 with channel 1 and then
                // channel 0 with channel 2, using the same rule as the two-channel case: the
                // earlier one skips ahead.
                while (i <= batchServerRecordModel.getRecordFile().get(0).size() - 1
                        && j <= batchServerRecordModel.getRecordFile().get(1).size() - 1
                        && k <= batchServerRecordModel.getRecordFile().get(2).size() - 1
                        && (Math.abs(batchServerRecordModel.getRecordFile().get(0).get(i).getBeginTime() - batchServerRecordModel.getRecordFile().get(1).get(j).getBeginTime()) >= 15 * 1000
                        || Math.abs(batchServerRecordModel.getRecordFile().get(0).get(i).getBeginTime() - batchServerRecordModel.getRecordFile().get(2).get(k).getBeginTime()) >= 15 * 1000
                        || Math.abs(batchServerRecordModel.getRecordFile().get(1).get(j).getBeginTime() - batchServerRecordModel.getRecordFile().get(2).get(k).getBeginTime()) >= 15 * 1000)) {
                    while (i <= batchServerRecordModel.getRecordFile().get(0).size() - 1
                            && j <= batchServerRecordModel.getRecordFile().get(1).size() - 1
                            && Math.abs(batchServerRecordModel.getRecordFile().get(0).get(i).getBeginTime() - batchServerRecordModel.getRecordFile().get(1).get(j).getBeginTime()) >= 15 * 1000) {
                        if (i <= batchServerRecordModel.getRecordFile().get(0).size() - 1
                                && j <= batchServerRecordModel.getRecordFile().get(1).size() - 1
                                && batchServerRecordModel.getRecordFile().get(0).get(i).getBeginTime() - batchServerRecordModel.getRecordFile().get(1).get(j).getBeginTime() >= 15 * 1000) {
                            j += 1;
                            ZtLog.getInstance().e(TAG, "第一路缺失,第二路下标增加 j = " + j);
                        } else {
                            i += 1;
                            ZtLog.getInstance().e(TAG, "第二路缺失,第一路下标增加 i = " + i);
                        }
                    }

                    while (i <= batchServerRecordModel.getRecordFile().get(0).size() - 1
                            && k <= batchServerRecordModel.getRecordFile().get(2).size() - 1
                            && Math.abs(batchServerRecordModel.getRecordFile().get(0).get(i).getBeginTime() - batchServerRecordModel.getRecordFile().get(2).get(k).getBeginTime()) >= 15 * 1000) {
                        if (batchServerRecordModel.getRecordFile().get(0).get(i).getBeginTime() - batchServerRecordModel.getRecordFile().get(2).get(k).getBeginTime() >= 15 * 1000) {
                            k += 1;
                            ZtLog.getInstance().e(TAG, "第一路缺失,第三路下标增加 k = " + k);
                        } else {
                            i += 1;
                            ZtLog.getInstance().e(TAG, "第三路缺失,第一路下标增加 i = " + i);
                        }
                    }
                }
            }

            // A channel is finished when its index is on or beyond its last slice. With two or
            // three channels the first channel to get there ends the walk, so slices left at the
            // tail of a longer channel are not grouped. An index pushed past the end by alignment
            // also trips this test.
            if (batchServerRecordModel.getRecordFile().size() == 1) {
                if (i >= batchServerRecordModel.getRecordFile().get(0).size() - 1) {
                    ZtLog.getInstance().e(TAG, "数据处理结束 --> i = " + i);
                    isDone = true;
                }
            } else if (batchServerRecordModel.getRecordFile().size() == 2) {
                if (i >= batchServerRecordModel.getRecordFile().get(0).size() - 1
                        || j >= batchServerRecordModel.getRecordFile().get(1).size() - 1) {
                    ZtLog.getInstance().e(TAG, "数据处理结束 --> i = " + i + ",j = " + j);
                    isDone = true;
                }
            } else if (batchServerRecordModel.getRecordFile().size() == 3) {
                if (i >= batchServerRecordModel.getRecordFile().get(0).size() - 1
                        || j >= batchServerRecordModel.getRecordFile().get(1).size() - 1
                        || k >= batchServerRecordModel.getRecordFile().get(2).size() - 1) {
                    ZtLog.getInstance().e(TAG, "数据处理结束 --> i = " + i + ",j = " + j + ",k = " + k);
                    isDone = true;
                }
            }


            //获取当前相邻录像文件的时间跨度
            if (!isDone) {
                // The split test below opens a group on the first slice, when channel 0 has a gap
                // of more than 5 s before slice i, or when index reaches a multiple of 20.
                // Example: channel 0 slices 0–60 000, 61 000–120 000 and 130 000–190 000 leave
                // gaps of 1 000 and 10 000 ms, so the first two share a group and the third opens
                // one. Reading slice i - 1 is in range because booleanI turns false only in a pass
                // that then increments i.
                index++;
                //当2路 或者 3路录像时, 只要使用第一路录像判断间隔即可 , 在 j = j + 1 ,
                // k = k + 1 过程中, 为了保障第一路与第二路,以及第三路录像的一一对应,需要判断相邻两个 i 之间的跨度
                if (booleanI || ((batchServerRecordModel.getRecordFile().get(0).get(i).getBeginTime()
                        - batchServerRecordModel.getRecordFile().get(0).get(i - 1).getEndTime()) > 5 * 1000) || index % 20 == 0) {

                    // Closing the previous group: its end time comes from the slice added in the
                    // previous pass, and its slice list is handed over and replaced by a fresh
                    // one, so the closed group keeps exactly the slices gathered since it opened.
                    if (!booleanI) {
                        cloudRecordFileModel.setHasM3u8Path(false);
                        cloudRecordFileModel.setEndTime(batchServerRecordModel.getRecordFile().get(0).get(startIndex).getEndTime());
                        cloudRecordFileModel.setSubList(subTaskRecordFileModelsForScr1);
                        subTaskRecordFileModelsForScr1 = new ArrayList<CloudRecordFileModel>();
                        taskRecordFileModelsForScr1.add(cloudRecordFileModel);

                        // Channels 1 and 2 are closed in the same step as channel 0, which keeps
                        // the group counts of all output lists equal.
                        if (batchServerRecordModel.getRecordFile().size() == 2 || batchServerRecordModel.getRecordFile().size() == 3) {
                            cloudRecordFileModel1.setHasM3u8Path(false);
                            cloudRecordFileModel1.setEndTime(batchServerRecordModel.getRecordFile().get(1).get(startIndex2).getEndTime());
                            cloudRecordFileModel1.setSubList(subTaskRecordFileModelsForScr2);
                            subTaskRecordFileModelsForScr2 = new ArrayList<CloudRecordFileModel>();
                            taskRecordFileModelsForScr2.add(cloudRecordFileModel1);
                        }

                        if (batchServerRecordModel.getRecordFile().size() == 3) {
                            cloudRecordFileModel2.setHasM3u8Path(false);
                            cloudRecordFileModel2.setEndTime(batchServerRecordModel.getRecordFile().get(2).get(startIndex3).getEndTime());
                            cloudRecordFileModel2.setSubList(subTaskRecordFileModelsForScr3);
                            subTaskRecordFileModelsForScr3 = new ArrayList<CloudRecordFileModel>();
                            taskRecordFileModelsForScr3.add(cloudRecordFileModel2);
                        }

                    }

                    // A group header copies begin time, cover path, server id and type from the
                    // slice that opens it; its m3u8 path starts empty and is filled in later by
                    // processRealTimeM3u8.
                    cloudRecordFileModel = new CloudRecordFileModel();
                    cloudRecordFileModel.setBeginTime(batchServerRecordModel.getRecordFile().get(0).get(i).getBeginTime());
                    cloudRecordFileModel.setCoverPath(batchServerRecordModel.getRecordFile().get(0).get(i).getCoverPath());
                    cloudRecordFileModel.setServerId(batchServerRecordModel.getRecordFile().get(0).get(i).getServerId());
                    cloudRecordFileModel.setType(batchServerRecordModel.getRecordFile().get(0).get(i).getType());
                    cloudRecordFileModel.setM3u8Path("");

                    if (batchServerRecordModel.getRecordFile().size() == 2 || batchServerRecordModel.getRecordFile().size() == 3) {
                        cloudRecordFileModel1 = new CloudRecordFileModel();
                        cloudRecordFileModel1.setBeginTime(batchServerRecordModel.getRecordFile().get(1).get(j).getBeginTime());
                        cloudRecordFileModel1.setCoverPath(batchServerRecordModel.getRecordFile().get(1).get(j).getCoverPath());
                        cloudRecordFileModel1.setServerId(batchServerRecordModel.getRecordFile().get(1).get(j).getServerId());
                        cloudRecordFileModel1.setType(batchServerRecordModel.getRecordFile().get(1).get(j).getType());
                        cloudRecordFileModel1.setM3u8Path("");
                    }

                    if (batchServerRecordModel.getRecordFile().size() == 3) {
                        cloudRecordFileModel2 = new CloudRecordFileModel();
                        cloudRecordFileModel2.setBeginTime(batchServerRecordModel.getRecordFile().get(2).get(k).getBeginTime());
                        cloudRecordFileModel2.setCoverPath(batchServerRecordModel.getRecordFile().get(2).get(k).getCoverPath());
                        cloudRecordFileModel2.setServerId(batchServerRecordModel.getRecordFile().get(2).get(k).getServerId());
                        cloudRecordFileModel2.setType(batchServerRecordModel.getRecordFile().get(2).get(k).getType());
                        cloudRecordFileModel2.setM3u8Path("");
                    }

                    index = 0;
                    booleanI = false;
                }

                // Every pass appends one slice per channel to the open groups and stretches each
                // header's end time to that slice, so a header always spans its first to its
                // latest slice. The server lookup can return null when the listing has no server
                // with that id.
                CloudServer cloudServer = findCloudServer(batchServerRecordModel, batchServerRecordModel.getRecordFile().get(0).get(i).getServerId());
                subTaskRecordFileModelsForScr1.add(new CloudRecordFileModel(batchServerRecordModel.getRecordFile().get(0).get(i).getBeginTime(), batchServerRecordModel.getRecordFile().get(0).get(i).getEndTime(), batchServerRecordModel.getRecordFile().get(0).get(i).getType(), batchServerRecordModel.getRecordFile().get(0).get(i).getFilePath(), cloudServer));
                cloudRecordFileModel.setEndTime(batchServerRecordModel.getRecordFile().get(0).get(i).getEndTime());


                if (batchServerRecordModel.getRecordFile().size() == 2 || batchServerRecordModel.getRecordFile().size() == 3) {
                    CloudServer cloudServer2 = findCloudServer(batchServerRecordModel, batchServerRecordModel.getRecordFile().get(1).get(j).getServerId());
                    subTaskRecordFileModelsForScr2.add(new CloudRecordFileModel(batchServerRecordModel.getRecordFile().get(1).get(j).getBeginTime(), batchServerRecordModel.getRecordFile().get(1).get(j).getEndTime(), batchServerRecordModel.getRecordFile().get(1).get(j).getType(), batchServerRecordModel.getRecordFile().get(1).get(j).getFilePath(), cloudServer2));
                    cloudRecordFileModel1.setEndTime(batchServerRecordModel.getRecordFile().get(1).get(j).getEndTime());
                }


                if (batchServerRecordModel.getRecordFile().size() == 3) {
                    CloudServer cloudServer3 = findCloudServer(batchServerRecordModel, batchServerRecordModel.getRecordFile().get(2).get(k).getServerId());
                    CloudRecordFileModel recordFileModel2 = new CloudRecordFileModel(batchServerRecordModel.getRecordFile().get(2).get(k).getBeginTime(), batchServerRecordModel.getRecordFile().get(2).get(k).getEndTime(), batchServerRecordModel.getRecordFile().get(2).get(k).getType(), batchServerRecordModel.getRecordFile().get(2).get(k).getFilePath(), cloudServer3);
                    subTaskRecordFileModelsForScr3.add(recordFileModel2);
                    cloudRecordFileModel2.setEndTime(batchServerRecordModel.getRecordFile().get(2).get(k).getEndTime());
                }

                // Recorded after the slices are added, so on the next pass these point at the
                // slice just added, whose end time closes the group if that pass opens a new one.
                startIndex2 = j;
                startIndex3 = k;
                startIndex = i;
            }

            //全部视频数据处理完毕之后,需要将最后一段数据进行重写结算
            if (isDone) {
                // Alignment can step a channel past its end, leaving no last clip to add.
                boolean hasLastClip = i <= batchServerRecordModel.getRecordFile().get(0).size() - 1
                        && (batchServerRecordModel.getRecordFile().size() < 2 || j <= batchServerRecordModel.getRecordFile().get(1).size() - 1)
                        && (batchServerRecordModel.getRecordFile().size() < 3 || k <= batchServerRecordModel.getRecordFile().get(2).size() - 1);
                // If alignment used up a channel before any group opened, there is no matched
                // slice at all. The single-channel case cannot get here, because it does no
                // alignment and the loop keeps i in range, so the choice is only between -3 for
                // two channels and -4 for three.
                if (!hasLastClip && booleanI) {
                    return batchServerRecordModel.getRecordFile().size() == 2 ? -3 : -4;
                }
                // No group was opened yet, as when every channel holds exactly one slice and the
                // first pass is already done: the current slices become a one-slice group in each
                // channel.
                if (booleanI) {
                    cloudRecordFileModel = new CloudRecordFileModel();
                    cloudRecordFileModel.setBeginTime(batchServerRecordModel.getRecordFile().get(0).get(i).getBeginTime());
                    cloudRecordFileModel.setCoverPath(batchServerRecordModel.getRecordFile().get(0).get(i).getCoverPath());
                    cloudRecordFileModel.setServerId(batchServerRecordModel.getRecordFile().get(0).get(i).getServerId());
                    cloudRecordFileModel.setType(batchServerRecordModel.getRecordFile().get(0).get(i).getType());
                    cloudRecordFileModel.setM3u8Path("");

                    if (batchServerRecordModel.getRecordFile().size() == 2 || batchServerRecordModel.getRecordFile().size() == 3) {
                        cloudRecordFileModel1 = new CloudRecordFileModel();
                        cloudRecordFileModel1.setBeginTime(batchServerRecordModel.getRecordFile().get(1).get(j).getBeginTime());
                        cloudRecordFileModel1.setCoverPath(batchServerRecordModel.getRecordFile().get(1).get(j).getCoverPath());
                        cloudRecordFileModel1.setServerId(batchServerRecordModel.getRecordFile().get(1).get(j).getServerId());
                        cloudRecordFileModel1.setType(batchServerRecordModel.getRecordFile().get(1).get(j).getType());
                        cloudRecordFileModel1.setM3u8Path("");
                    }

                    if (batchServerRecordModel.getRecordFile().size() == 3) {
                        cloudRecordFileModel2 = new CloudRecordFileModel();
                        cloudRecordFileModel2.setBeginTime(batchServerRecordModel.getRecordFile().get(2).get(k).getBeginTime());
                        cloudRecordFileModel2.setCoverPath(batchServerRecordModel.getRecordFile().get(2).get(k).getCoverPath());
                        cloudRecordFileModel2.setServerId(batchServerRecordModel.getRecordFile().get(2).get(k).getServerId());
                        cloudRecordFileModel2.setType(batchServerRecordModel.getRecordFile().get(2).get(k).getType());
                        cloudRecordFileModel2.setM3u8Path("");
                    }

                    CloudServer cloudServer = findCloudServer(batchServerRecordModel, batchServerRecordModel.getRecordFile().get(0).get(i).getServerId());
                    subTaskRecordFileModelsForScr1.add(new CloudRecordFileModel(batchServerRecordModel.getRecordFile().get(0).get(i).getBeginTime(), batchServerRecordModel.getRecordFile().get(0).get(i).getEndTime(), batchServerRecordModel.getRecordFile().get(0).get(i).getType(), batchServerRecordModel.getRecordFile().get(0).get(i).getFilePath(), cloudServer));
                    cloudRecordFileModel.setEndTime(batchServerRecordModel.getRecordFile().get(0).get(i).getEndTime());

                    if (batchServerRecordModel.getRecordFile().size() == 2 || batchServerRecordModel.getRecordFile().size() == 3) {
                        CloudServer cloudServer2 = findCloudServer(batchServerRecordModel, batchServerRecordModel.getRecordFile().get(1).get(j).getServerId());
                        subTaskRecordFileModelsForScr2.add(new CloudRecordFileModel(batchServerRecordModel.getRecordFile().get(1).get(j).getBeginTime(), batchServerRecordModel.getRecordFile().get(1).get(j).getEndTime(), batchServerRecordModel.getRecordFile().get(1).get(j).getType(), batchServerRecordModel.getRecordFile().get(1).get(j).getFilePath(), cloudServer2));
                        cloudRecordFileModel1.setEndTime(batchServerRecordModel.getRecordFile().get(1).get(j).getEndTime());
                    }

                    if (batchServerRecordModel.getRecordFile().size() == 3) {
                        CloudServer cloudServer3 = findCloudServer(batchServerRecordModel, batchServerRecordModel.getRecordFile().get(2).get(k).getServerId());
                        CloudRecordFileModel recordFileModel2 = new CloudRecordFileModel(batchServerRecordModel.getRecordFile().get(2).get(k).getBeginTime(), batchServerRecordModel.getRecordFile().get(2).get(k).getEndTime(), batchServerRecordModel.getRecordFile().get(2).get(k).getType(), batchServerRecordModel.getRecordFile().get(2).get(k).getFilePath(), cloudServer3);
                        subTaskRecordFileModelsForScr3.add(recordFileModel2);
                        cloudRecordFileModel2.setEndTime(batchServerRecordModel.getRecordFile().get(2).get(k).getEndTime());
                    }
                } else if (hasLastClip) {
                    // The last slice joins the open group under the same rule as the main path;
                    // index is not incremented on this path, so index + 1 stands for the count
                    // this slice would have. Example, one channel with three slices 1 s apart:
                    // passes for i = 0 and 1 fill the group, i = 2 is the last index so isDone is
                    // set, index is 1, (1 + 1) % 20 is not 0, and the slice is appended.
                    if (((batchServerRecordModel.getRecordFile().get(0).get(i).getBeginTime() - batchServerRecordModel.getRecordFile().get(0).get(i - 1).getEndTime()) <= 5 * 1000) && (index + 1) % 20 != 0) {
                        CloudServer cloudServer = findCloudServer(batchServerRecordModel, batchServerRecordModel.getRecordFile().get(0).get(i).getServerId());
                        subTaskRecordFileModelsForScr1.add(new CloudRecordFileModel(batchServerRecordModel.getRecordFile().get(0).get(i).getBeginTime(), batchServerRecordModel.getRecordFile().get(0).get(i).getEndTime(), batchServerRecordModel.getRecordFile().get(0).get(i).getType(), batchServerRecordModel.getRecordFile().get(0).get(i).getFilePath(), cloudServer));
                        cloudRecordFileModel.setEndTime(batchServerRecordModel.getRecordFile().get(0).get(i).getEndTime());

                        if (batchServerRecordModel.getRecordFile().size() == 2 || batchServerRecordModel.getRecordFile().size() == 3) {
                            CloudServer cloudServer2 = findCloudServer(batchServerRecordModel, batchServerRecordModel.getRecordFile().get(1).get(j).getServerId());
                            subTaskRecordFileModelsForScr2.add(new CloudRecordFileModel(batchServerRecordModel.getRecordFile().get(1).get(j).getBeginTime(), batchServerRecordModel.getRecordFile().get(1).get(j).getEndTime(), batchServerRecordModel.getRecordFile().get(1).get(j).getType(), batchServerRecordModel.getRecordFile().get(1).get(j).getFilePath(), cloudServer2));
                            cloudRecordFileModel1.setEndTime(batchServerRecordModel.getRecordFile().get(1).get(j).getEndTime());
                        }

                        if (batchServerRecordModel.getRecordFile().size() == 3) {
                            CloudServer cloudServer3 = findCloudServer(batchServerRecordModel, batchServerRecordModel.getRecordFile().get(2).get(k).getServerId());
                            CloudRecordFileModel recordFileModel2 = new CloudRecordFileModel(batchServerRecordModel.getRecordFile().get(2).get(k).getBeginTime(), batchServerRecordModel.getRecordFile().get(2).get(k).getEndTime(), batchServerRecordModel.getRecordFile().get(2).get(k).getType(), batchServerRecordModel.getRecordFile().get(2).get(k).getFilePath(), cloudServer3);
                            subTaskRecordFileModelsForScr3.add(recordFileModel2);
                            cloudRecordFileModel2.setEndTime(batchServerRecordModel.getRecordFile().get(2).get(k).getEndTime());
                        }
                    } else {
                        // Otherwise the open group is closed as it stands, its end time already
                        // set when its last slice was added, and the last slice opens a group of
                        // its own, which is closed just below.
                        if (cloudRecordFileModel != null) {
                            cloudRecordFileModel.setHasM3u8Path(false);
                            cloudRecordFileModel.setSubList(subTaskRecordFileModelsForScr1);
                            subTaskRecordFileModelsForScr1 = new ArrayList<CloudRecordFileModel>();
                            taskRecordFileModelsForScr1.add(cloudRecordFileModel);
                        }

                        if (batchServerRecordModel.getRecordFile().size() == 2 || batchServerRecordModel.getRecordFile().size() == 3) {
                            if (cloudRecordFileModel1 != null) {
                                cloudRecordFileModel1.setHasM3u8Path(false);
                                cloudRecordFileModel1.setSubList(subTaskRecordFileModelsForScr2);
                                subTaskRecordFileModelsForScr2 = new ArrayList<CloudRecordFileModel>();
                                taskRecordFileModelsForScr2.add(cloudRecordFileModel1);
                            }
                        }

                        if (batchServerRecordModel.getRecordFile().size() == 3) {
                            if (cloudRecordFileModel2 != null) {
                                cloudRecordFileModel2.setHasM3u8Path(false);
                                cloudRecordFileModel2.setSubList(subTaskRecordFileModelsForScr3);
                                subTaskRecordFileModelsForScr3 = new ArrayList<CloudRecordFileModel>();
                                taskRecordFileModelsForScr3.add(cloudRecordFileModel2);
                            }
                        }


                        cloudRecordFileModel = new CloudRecordFileModel();
                        cloudRecordFileModel.setBeginTime(batchServerRecordModel.getRecordFile().get(0).get(i).getBeginTime());
                        cloudRecordFileModel.setCoverPath(batchServerRecordModel.getRecordFile().get(0).get(i).getCoverPath());
                        cloudRecordFileModel.setServerId(batchServerRecordModel.getRecordFile().get(0).get(i).getServerId());
                        cloudRecordFileModel.setType(batchServerRecordModel.getRecordFile().get(0).get(i).getType());
                        cloudRecordFileModel.setM3u8Path("");


                        if (batchServerRecordModel.getRecordFile().size() == 2 || batchServerRecordModel.getRecordFile().size() == 3) {
                            cloudRecordFileModel1 = new CloudRecordFileModel();
                            cloudRecordFileModel1.setBeginTime(batchServerRecordModel.getRecordFile().get(1).get(j).getBeginTime());
                            cloudRecordFileModel1.setCoverPath(batchServerRecordModel.getRecordFile().get(1).get(j).getCoverPath());
                            cloudRecordFileModel1.setServerId(batchServerRecordModel.getRecordFile().get(1).get(j).getServerId());
                            cloudRecordFileModel1.setType(batchServerRecordModel.getRecordFile().get(1).get(j).getType());
                            cloudRecordFileModel1.setM3u8Path("");
                        }

                        if (batchServerRecordModel.getRecordFile().size() == 3) {
                            cloudRecordFileModel2 = new CloudRecordFileModel();
                            cloudRecordFileModel2.setBeginTime(batchServerRecordModel.getRecordFile().get(2).get(k).getBeginTime());
                            cloudRecordFileModel2.setCoverPath(batchServerRecordModel.getRecordFile().get(2).get(k).getCoverPath());
                            cloudRecordFileModel2.setServerId(batchServerRecordModel.getRecordFile().get(2).get(k).getServerId());
                            cloudRecordFileModel2.setType(batchServerRecordModel.getRecordFile().get(2).get(k).getType());
                            cloudRecordFileModel2.setM3u8Path("");
                        }

                        CloudServer cloudServer = findCloudServer(batchServerRecordModel, batchServerRecordModel.getRecordFile().get(0).get(i).getServerId());
                        subTaskRecordFileModelsForScr1.add(new CloudRecordFileModel(batchServerRecordModel.getRecordFile().get(0).get(i).getBeginTime(), batchServerRecordModel.getRecordFile().get(0).get(i).getEndTime(), batchServerRecordModel.getRecordFile().get(0).get(i).getType(), batchServerRecordModel.getRecordFile().get(0).get(i).getFilePath(), cloudServer));
                        cloudRecordFileModel.setEndTime(batchServerRecordModel.getRecordFile().get(0).get(i).getEndTime());


                        if (batchServerRecordModel.getRecordFile().size() == 2 || batchServerRecordModel.getRecordFile().size() == 3) {
                            CloudServer cloudServer2 = findCloudServer(batchServerRecordModel, batchServerRecordModel.getRecordFile().get(1).get(j).getServerId());
                            subTaskRecordFileModelsForScr2.add(new CloudRecordFileModel(batchServerRecordModel.getRecordFile().get(1).get(j).getBeginTime(), batchServerRecordModel.getRecordFile().get(1).get(j).getEndTime(), batchServerRecordModel.getRecordFile().get(1).get(j).getType(), batchServerRecordModel.getRecordFile().get(1).get(j).getFilePath(), cloudServer2));
                            cloudRecordFileModel1.setEndTime(batchServerRecordModel.getRecordFile().get(1).get(j).getEndTime());
                        }

                        if (batchServerRecordModel.getRecordFile().size() == 3) {
                            CloudServer cloudServer3 = findCloudServer(batchServerRecordModel, batchServerRecordModel.getRecordFile().get(2).get(k).getServerId());
                            CloudRecordFileModel recordFileModel2 = new CloudRecordFileModel(batchServerRecordModel.getRecordFile().get(2).get(k).getBeginTime(), batchServerRecordModel.getRecordFile().get(2).get(k).getEndTime(), batchServerRecordModel.getRecordFile().get(2).get(k).getType(), batchServerRecordModel.getRecordFile().get(2).get(k).getFilePath(), cloudServer3);
                            subTaskRecordFileModelsForScr3.add(recordFileModel2);
                            cloudRecordFileModel2.setEndTime(batchServerRecordModel.getRecordFile().get(2).get(k).getEndTime());
                        }
                    }
                }

                // Setting i to the list size, together with the i++ at the end of the pass, ends
                // the outer loop.
                i = batchServerRecordModel.getRecordFile().get(0).size();

                // The open group of each channel is closed and appended; when hasLastClip is false
                // it keeps only the slices gathered before the walk ended.
                cloudRecordFileModel.setHasM3u8Path(false);
                cloudRecordFileModel.setSubList(subTaskRecordFileModelsForScr1);
                subTaskRecordFileModelsForScr1 = new ArrayList<CloudRecordFileModel>();
                taskRecordFileModelsForScr1.add(cloudRecordFileModel);

                if (batchServerRecordModel.getRecordFile().size() == 2 || batchServerRecordModel.getRecordFile().size() == 3) {
                    if (cloudRecordFileModel1 != null) {
                        cloudRecordFileModel1.setHasM3u8Path(false);
                        cloudRecordFileModel1.setSubList(subTaskRecordFileModelsForScr2);
                        subTaskRecordFileModelsForScr2 = new ArrayList<CloudRecordFileModel>();
                        taskRecordFileModelsForScr2.add(cloudRecordFileModel1);
                    }
                }

                if (batchServerRecordModel.getRecordFile().size() == 3) {
                    if (cloudRecordFileModel2 != null) {
                        cloudRecordFileModel2.setHasM3u8Path(false);
                        cloudRecordFileModel2.setSubList(subTaskRecordFileModelsForScr3);
                        subTaskRecordFileModelsForScr3 = new ArrayList<CloudRecordFileModel>();
                        taskRecordFileModelsForScr3.add(cloudRecordFileModel2);
                    }
                }
            }
            // j and k advance with i so each pass takes the next slice from every channel;
            // alignment at the top of the next pass corrects any drift between them.
            i++;
            j++;
            k++;
        }

        // On 1 each output list that applies to the camera holds the same number of groups, and
        // group n of every list holds the same number of slices.
        return 1;
    }

    /**
     * Grabs one frame about 4 s into srcPath and writes it as an image to dstPath. Because -ss
     * comes after -i it acts as an output option, so FFmpeg decodes and discards the first 4 s
     * instead of seeking in the input; the protocol whitelist lets srcPath be a local file or an
     * http or https address. The call returns at once and the result comes through
     * handleResultSession.
     */
    @Override
    public void snapCoverImage(@NonNull String srcPath, @NonNull String dstPath, @NonNull IResultCallback resultCallback) {
        String[] args = new String[]{"-protocol_whitelist", "tcp,file,http,https", "-i", srcPath, "-ss", "4", "-frames:v", "1", "-f", "image2", dstPath};
        ZtLog.getInstance().e(TAG, "FFmpeg  snapCoverImage  --> " + String.join(" ", args));
        FFmpegKit.executeWithArgumentsAsync(args, session -> handleResultSession(resultCallback, session), CloudManager::onFFmpegLog, CloudManager::onFFmpegStatistics);
    }

    /**
     * Return code 0 counts as success; any other code, including the one a cancelled session ends
     * with, goes to onError together with the session's failure stack trace.
     */
    public static void handleResultSession(IResultCallback resultCallback, FFmpegSession session) {
        ZtLog.getInstance().e(TAG, String.format("FFmpeg process exited with state %s and rc %s.%s", session.getState(), session.getReturnCode(), session.getFailStackTrace()));
        if (session.getReturnCode().getValue() == 0) {
            resultCallback.onSuccess();
        } else {
            resultCallback.onError(session.getReturnCode().getValue(), session.getFailStackTrace());
        }
    }

    /**
     * 不使用 speedServer 生成 m3u8
     */
    @Override
    public int processRealTimeM3u8(CloudRecordFileModel cloudRecordFileModel, String saveM3u8path) {
        // Same as calling the three-argument form with needProxy false, so URLs are always signed
        // for the server's normal endpoint.
        return processRealTimeM3u8(cloudRecordFileModel, saveM3u8path, false);
    }

    /**
     * 返回值参考
     * 1,成功
     * -1,无数据
     * -2,m3u8 路径为空或格式异常
     * -3,缺少 CloudServer
     *
     * @param cloudRecordFileModel 一段录像分组
     * @param saveM3u8path         m3u8 保存路径
     * @param needProxy            是否使用 speedServer,并去掉链接中的 bucket
     */
    @Override
    public int processRealTimeM3u8(CloudRecordFileModel cloudRecordFileModel, String saveM3u8path, boolean needProxy) {


        // Writes a playlist for one group: one #EXTINF line and one presigned URL per slice, in
        // sublist order. The file is deleted and recreated at the first slice but its text is
        // written only after the last one, so an early return leaves an empty file. On success the
        // group carries the path in m3u8Path and hasM3u8Path is true.
        ZtLog.getInstance().e(TAG, "start processRealTimeM3u8 m3u8Path = " + saveM3u8path + ", needProxy = " + needProxy + ", cloudRecordFileModel=" + cloudRecordFileModel);

        if (cloudRecordFileModel == null || cloudRecordFileModel.getSubList() == null || cloudRecordFileModel.getSubList().size() <= 0) {
            return -1;
        }

        if (saveM3u8path == null || saveM3u8path.isEmpty() || !saveM3u8path.endsWith(".m3u8")) {
            return -2;
        }

        StringBuffer modelStringBuffer = new StringBuffer();
        for (int j = 0; j < cloudRecordFileModel.getSubList().size(); j++) {
            if (j == 0) {
                FileUtils.createFileByDeleteOldFile(saveM3u8path);
                // The header declares playlist version 3, a fixed target duration of 120 s and
                // media sequence 0.
                modelStringBuffer.append("#EXTM3U\n" + "#EXT-X-VERSION:3\n" + "#EXT-X-TARGETDURATION:120\n" + "#EXT-X-MEDIA-SEQUENCE:0\n");
                cloudRecordFileModel.setM3u8Path(saveM3u8path);
            }
            // The cast applies to the millisecond difference before dividing, so the division is
            // done in float: a slice from 1 000 to 61 500 gives #EXTINF:60.5.
            modelStringBuffer.append("#EXTINF:" + (float) (cloudRecordFileModel.getSubList().get(j).getEndTime() - cloudRecordFileModel.getSubList().get(j).getBeginTime()) / 1000 + ",\n");

            CloudServer cloudServer = cloudRecordFileModel.getSubList().get(j).getCloudServer();
            if (cloudServer == null) {
                return -3;
            }

            int pathStyle;
            int serverType;
            int signVersion;
            String endPoint;
            String accessKeyId;
            String accessSecretKey;
            boolean isSpeedServer;
            // The speed server replaces the endpoint only when needProxy is set and the field
            // holds a real value; null, an empty string or the text null fall back to the server's
            // normal endpoint.
            if (needProxy && cloudServer.getSpeedServer() != null && !cloudServer.getSpeedServer().isEmpty() && !cloudServer.getSpeedServer().equalsIgnoreCase("null")) {
                endPoint = cloudServer.getSpeedServer();
                isSpeedServer = true;
            } else {
                endPoint = cloudServer.getEndPoint();
                isSpeedServer = false;
            }

            pathStyle = cloudServer.getPathStyle();
            serverType = cloudServer.getServerType();
            signVersion = cloudServer.getSignVersion();
            accessKeyId = cloudServer.getAccessKeyId();
            accessSecretKey = cloudServer.getAccessSecretKey();

            // A client is built for every slice, because each slice carries its own CloudServer
            // and the slices of one group can come from different servers.
            AmazonS3Client amazonS3Client = createS3Client(pathStyle, serverType, signVersion, isSpeedServer, endPoint, accessKeyId, accessSecretKey);
            // 从这里获取到视频链接
            Date expireDate = DateUtils.addDays(new Date(), 1);

            // URLs are presigned to expire one day after this call, so a written playlist stops
            // playing about 24 hours after it was built.
            GeneratePresignedUrlRequest generatePresignedUrlRequests = new GeneratePresignedUrlRequest(cloudServer.getBucket(), cloudRecordFileModel.getSubList().get(j).getFilePath());
            generatePresignedUrlRequests.setExpiration(expireDate);
            URL fileUrl = amazonS3Client.generatePresignedUrl(generatePresignedUrlRequests);
            Log.d(TAG, "processRealTimeM3u8: fileUrl=" + fileUrl);

            // With virtual-hosted addressing (pathStyle 0) the bucket appears in the presigned URL
            // either as a host prefix followed by a dot or as a path segment followed by a slash.
            // For the speed server the first such occurrence is removed: with bucket b, b.host/key
            // becomes host/key. Other cases keep the URL as the SDK produced it.
            if (needProxy && cloudServer.getPathStyle() == 0) {
                //需要进行地址剥离并替换
                Log.d(TAG, "processRealTimeM3u8: 11");
                if (fileUrl.toString().contains(cloudServer.getBucket().concat("."))) {
                    String url = fileUrl.toString().replaceFirst(cloudServer.getBucket().concat("."), "");
                    modelStringBuffer.append(url);
                    modelStringBuffer.append("\n");
                } else if (fileUrl.toString().contains(cloudServer.getBucket().concat("/"))) {
                    String url = fileUrl.toString().replaceFirst(cloudServer.getBucket().concat("/"), "");
                    modelStringBuffer.append(url);
                    modelStringBuffer.append("\n");
                }
            } else {
                //直接追加
                Log.d(TAG, "processRealTimeM3u8: 222");
                modelStringBuffer.append(fileUrl.toString());
                modelStringBuffer.append("\n");
            }
            Log.d(TAG, "processRealTimeM3u8: "+modelStringBuffer);
            // After the last slice the end tag is added and the whole buffer is written at once;
            // append mode writes into the file recreated at the first slice, which is still empty
            // at that point.
            if (j == cloudRecordFileModel.getSubList().size() - 1) {
                modelStringBuffer.append("#EXT-X-ENDLIST");
                FileIOUtils.writeFileFromString(saveM3u8path, modelStringBuffer.toString(), true);
                cloudRecordFileModel.setHasM3u8Path(true);
            }
        }

        ZtLog.getInstance().e(TAG, "end processRealTimeM3u8 cloudRecordFileModel=" + cloudRecordFileModel);
        return 1;
    }

    /**
     * Builds an S3 client for one server entry. signVersion 1 forces the SDK's S3SignerType
     * signer; any other value keeps the SDK's default signer. HTTPS is used only when serverType
     * is 8 and the endpoint is not the speed server; otherwise HTTP. pathStyle 0 selects
     * virtual-hosted bucket addressing and 1 path-style addressing; other values leave the
     * client's default options.
     */
    private AmazonS3Client createS3Client(int pathStyle, int serverType, int signVersion, boolean isLocalSpeedServer, String endPoint, String accessKeyId, String accessSecretKey) {
        BasicAWSCredentials credentials = new BasicAWSCredentials(accessKeyId, accessSecretKey);

        AmazonS3Client s3Client;
        if (signVersion == 1) {
            ClientConfiguration clientConfig = new ClientConfiguration();
            clientConfig.setSignerOverride("S3SignerType");
            clientConfig.setProtocol(serverType == 8 && !isLocalSpeedServer ? Protocol.HTTPS : Protocol.HTTP);
            s3Client = new AmazonS3Client(credentials, clientConfig);
        } else {
            ClientConfiguration clientConfig = new ClientConfiguration();
            clientConfig.setProtocol(serverType == 8 && !isLocalSpeedServer ? Protocol.HTTPS : Protocol.HTTP);
            s3Client = new AmazonS3Client(credentials, clientConfig);
        }
        s3Client.setEndpoint(endPoint);

        if (0 == pathStyle) {
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(false).setPayloadSigningEnabled(true).build());
        } else if (1 == pathStyle) {
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).setPayloadSigningEnabled(true).build());
        }
        return s3Client;
    }

    /**
     * @param taskRecordFileModelsForDownload 某一路连续的需要转码的录像列表
     * @param videoPathList                   输出:生成的带签名的视频链接
     */
    private int processRealTimeMp4(ArrayList<CloudRecordFileModel> taskRecordFileModelsForDownload, ArrayList<String> videoPathList, boolean needProxy) {

        // Presigns each slice in order into videoPathList, using the same endpoint choice, client
        // setup, one-day expiry and bucket removal as processRealTimeM3u8. A proxied URL in which
        // the bucket is not found is skipped, so the list can hold fewer URLs than the input. On
        // -3 the list may already hold the URLs of earlier slices; conCatVideoFile treats any
        // negative result as failure.
        ZtLog.getInstance().e(TAG, "start processRealTimeMp4 taskRecordFileModelsForDownload=" + taskRecordFileModelsForDownload);
        String filePath;
        if (taskRecordFileModelsForDownload == null || taskRecordFileModelsForDownload.size() <= 0) {
            return -1;
        }

        for (int j = 0; j < taskRecordFileModelsForDownload.size(); j++) {
            CloudServer cloudServer = taskRecordFileModelsForDownload.get(j).getCloudServer();
            if (cloudServer == null) {
                return -3;
            }
            int pathStyle;
            int serverType;
            int signVersion;
            String endPoint;
            String accessKeyId;
            String accessSecretKey;
            boolean isSpeedServer;
            if (needProxy && cloudServer.getSpeedServer() != null && !cloudServer.getSpeedServer().isEmpty() && !cloudServer.getSpeedServer().equalsIgnoreCase("null")) {
                endPoint = cloudServer.getSpeedServer();
                isSpeedServer = true;
            } else {
                endPoint = cloudServer.getEndPoint();
                isSpeedServer = false;
            }
            pathStyle = cloudServer.getPathStyle();
            serverType = cloudServer.getServerType();
            signVersion = cloudServer.getSignVersion();
            accessKeyId = cloudServer.getAccessKeyId();
            accessSecretKey = cloudServer.getAccessSecretKey();
            AmazonS3Client amazonS3Client = createS3Client(pathStyle, serverType, signVersion, isSpeedServer, endPoint, accessKeyId, accessSecretKey);

            Date expireDate = DateUtils.addDays(new Date(), 1);

            GeneratePresignedUrlRequest generatePresignedUrlRequests = new GeneratePresignedUrlRequest(cloudServer.getBucket(), taskRecordFileModelsForDownload.get(j).getFilePath());
            generatePresignedUrlRequests.setExpiration(expireDate);
            URL fileUrl = amazonS3Client.generatePresignedUrl(generatePresignedUrlRequests);

            if (needProxy && cloudServer.getPathStyle() == 0) {
                //需要进行地址剥离并替换
                if (fileUrl.toString().contains(cloudServer.getBucket().concat("."))) {
                    filePath = fileUrl.toString().replaceFirst(cloudServer.getBucket().concat("."), "");
                } else if (fileUrl.toString().contains(cloudServer.getBucket().concat("/"))) {
                    filePath = fileUrl.toString().replaceFirst(cloudServer.getBucket().concat("/"), "");
                } else {
                    continue;
                }
            } else {
                //直接追加
                filePath = fileUrl.toString();
            }

            videoPathList.add(filePath);

        }

        ZtLog.getInstance().e(TAG, "end processRealTimeMp4 videoPathList=" + videoPathList);

        return 1;
    }

    /**
     * 下载 startTime 到 endTime 之间的云录像并合并为 mp4,第二、三路另存为 _2.mp4、_3.mp4
     *
     * @param cameraModel                 相机的基本信息
     * @param taskRecordFileModelsForScr1 第一路录像分组
     * @param taskRecordFileModelsForScr2 第二路录像分组
     * @param taskRecordFileModelsForScr3 第三路录像分组
     * @param iCloudDownloadCallback      回调
     */
    @Override
    public void conCatVideoFile(GetDeviceListRes.CameraModel cameraModel, ArrayList<CloudRecordFileModel> taskRecordFileModelsForScr1,
                                ArrayList<CloudRecordFileModel> taskRecordFileModelsForScr2, ArrayList<CloudRecordFileModel> taskRecordFileModelsForScr3,
                                long startTime, long endTime, @NonNull String savePath, @NonNull ICloudDownloadCallback iCloudDownloadCallback) {
        // Same as the nine-argument form with needProxy false, so slices are presigned for each
        // server's normal endpoint.
        conCatVideoFile(cameraModel, taskRecordFileModelsForScr1, taskRecordFileModelsForScr2, taskRecordFileModelsForScr3, startTime, endTime, savePath, false, iCloudDownloadCallback);
    }

    /**
     * Cuts the span from startTime to endTime, in the same time base as the slice begin and end
     * times, out of the grouped lists. Channel 0 is rendered to savePath, then channel 1 to the
     * _2.mp4 path and channel 2 to the _3.mp4 path when the camera has them. Input errors return
     * through onError before anything starts; later results arrive from FFmpegKit callbacks.
     * needProxy only chooses the speed-server endpoint for presigning.
     */
    @Override
    public void conCatVideoFile(GetDeviceListRes.CameraModel cameraModel, ArrayList<CloudRecordFileModel> taskRecordFileModelsForScr1,
                                ArrayList<CloudRecordFileModel> taskRecordFileModelsForScr2, ArrayList<CloudRecordFileModel> taskRecordFileModelsForScr3,
                                long startTime, long endTime, @NonNull String savePath, boolean needProxy, @NonNull ICloudDownloadCallback iCloudDownloadCallback) {

        if (taskRecordFileModelsForScr1 == null || taskRecordFileModelsForScr1.size() <= 0) {
            iCloudDownloadCallback.onError(-1, "输入数据集异常");
            return;
        }

        // Channel 1's list is needed for both two- and three-channel cameras, channel 2's only for
        // three.
        if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel) || CameraModelHelp.isRealThreeScreen(cameraModel)) {
            if (taskRecordFileModelsForScr2 == null || taskRecordFileModelsForScr2.size() <= 0) {
                iCloudDownloadCallback.onError(-1, "输入数据集异常");
                return;
            }
        }

        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
            if (taskRecordFileModelsForScr3 == null || taskRecordFileModelsForScr3.size() <= 0) {
                iCloudDownloadCallback.onError(-1, "输入数据集异常");
                return;
            }
        }


        if (startTime >= endTime) {
            iCloudDownloadCallback.onError(-2, "开始时间>=结束时间");
            return;
        }
        long totalRealSelectTime = endTime - startTime;
        // The span must be 4 s to 600 s inclusive: 4 000 and 600 000 ms pass, 3 999 and 600 001 ms
        // fail.
        if ((totalRealSelectTime) < 4 * 1000) {
            iCloudDownloadCallback.onError(-3, "选择录像时间小于4秒");
            return;
        }

        if ((totalRealSelectTime) > 600 * 1000) {
            iCloudDownloadCallback.onError(-4, "选择录像时间大于10分钟");
            return;
        }

        if (savePath == null || savePath.isEmpty() || !savePath.endsWith(".mp4")) {
            iCloudDownloadCallback.onError(-5, "视频存储路径为空或格式异常");
            return;
        }

        int offset = 0;
        ZtLog.getInstance().e(TAG, "卡录像下载 startTime = " + startTime + ", endTime = " + endTime + ", offset = " + offset + " , savePath = " + savePath);

        int beginCutFileModelIndexForScr1 = -1;
        int firstFileSliceListIndexForScr1 = -1;

        // The first group whose end lies after startTime holds the cut start; a startTime inside a
        // gap between groups therefore lands on the following group.
        for (int i = 0; i < taskRecordFileModelsForScr1.size(); i++) {
            //取第一个 endTime 大于 startTime 的下标
            if (taskRecordFileModelsForScr1.get(i).getEndTime() > startTime) {
                beginCutFileModelIndexForScr1 = i;
                break;
            }
        }

        if (beginCutFileModelIndexForScr1 == -1) {
            iCloudDownloadCallback.onError(-6, "输入开始时间错误");
            return;
        }

        // Same search inside the chosen group: the first slice ending after startTime, so a
        // startTime inside a gap between slices lands on the next slice.
        for (int i = 0; i < taskRecordFileModelsForScr1.get(beginCutFileModelIndexForScr1).getSubList().size(); i++) {
            //取第一个 endTime 大于 startTime 的下标
            if (taskRecordFileModelsForScr1.get(beginCutFileModelIndexForScr1).getSubList().get(i).getEndTime() > startTime) {
                firstFileSliceListIndexForScr1 = i;
                break;
            }
        }
        if (firstFileSliceListIndexForScr1 == -1) {
            iCloudDownloadCallback.onError(-7, "输入开始时间错误");
            return;
        }

        // Offset of startTime inside its slice. When startTime falls in a gap before the slice the
        // difference is negative and is clamped to 0, so the output starts at the slice's own
        // beginning.
        long startTimeOffset = startTime - taskRecordFileModelsForScr1.get(beginCutFileModelIndexForScr1).getSubList().get(firstFileSliceListIndexForScr1).getBeginTime();

        if (startTimeOffset <= 0) {
            startTimeOffset = 0;
        }

        // The seek point is written as 00:MM:SS followed by a hundredths suffix. Example: an
        // offset of 75 450 ms gives millis 450 and suffix .45; the whole seconds, 75, split into 1
        // min 15 s, so the string is 00:01:15.45. Millis below 99 give the suffix .000, and
        // exactly 999 gives no suffix.
        long firstMillis = startTimeOffset % 1000;
        String firstSuffixStr = "";
        if (firstMillis < 99) {
            firstSuffixStr = ".000";
        } else if (firstMillis < 999) {
            firstSuffixStr = "." + firstMillis / 10;
        }

        // Because 1 000 is a multiple of 4, subtracting offset % 4 never crosses a whole second,
        // so the result equals plain truncation to seconds: 75 450 becomes 75.
        startTimeOffset = (startTimeOffset - startTimeOffset % 4) / 1000;

        int realCurrSecond = (int) (startTimeOffset);
        int realCurrMinute = 0;

        // Minutes are never carried into hours; the hour field is always 00.
        if (realCurrSecond >= 60) {
            realCurrMinute = realCurrSecond / 60;
            realCurrSecond = realCurrSecond % 60;
        }

        String firstOffsetTime = "00:";
        if (realCurrMinute == 0) {
            firstOffsetTime = firstOffsetTime.concat("00:");
            if (realCurrSecond < 10) {
                firstOffsetTime = firstOffsetTime + "0" + realCurrSecond;
            } else {
                firstOffsetTime = firstOffsetTime + realCurrSecond;
            }
        } else {
            if (realCurrMinute < 10) {
                firstOffsetTime = firstOffsetTime + "0" + realCurrMinute + ":";
            } else {
                firstOffsetTime = firstOffsetTime + realCurrMinute + ":";
            }

            if (realCurrSecond < 10) {
                firstOffsetTime = firstOffsetTime + "0" + realCurrSecond;
            } else {
                firstOffsetTime = firstOffsetTime + realCurrSecond;
            }
        }
        firstOffsetTime = firstOffsetTime + firstSuffixStr;


        String secondOffsetTime = "";
        String thirdOffsetTime = "";
        if (CameraModelHelp.isRealThreeScreen(cameraModel) || CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
            // Channel 1 uses its own slice at the same group and slice indices. After alignment
            // its begin time can differ from channel 0's by up to 15 s, so it gets its own seek
            // offset, built by the same steps.
            long startTimeOffsetForSdmall = startTime - taskRecordFileModelsForScr2.get(beginCutFileModelIndexForScr1).getSubList().get(firstFileSliceListIndexForScr1).getBeginTime();

            if (startTimeOffsetForSdmall <= 0) {
                startTimeOffsetForSdmall = 0;
            }

            long secondMillis = startTimeOffsetForSdmall % 1000;
            String secondSuffixStr = "";

            if (secondMillis < 99) {
                secondSuffixStr = ".000";
            } else if (secondMillis < 999) {
                secondSuffixStr = "." + secondMillis / 10;
            }

            startTimeOffsetForSdmall = (startTimeOffsetForSdmall - startTimeOffsetForSdmall % 4) / 1000;

            int realSDmallCurrSeconds = (int) (startTimeOffsetForSdmall);
            int realSDmallCurrMinutes = 0;
            if (realSDmallCurrSeconds >= 60) {
                realSDmallCurrMinutes = realSDmallCurrSeconds / 60;
                realSDmallCurrSeconds = realSDmallCurrSeconds % 60;
            }

            secondOffsetTime = "00:";
            if (realSDmallCurrMinutes == 0) {
                secondOffsetTime = secondOffsetTime.concat("00:");
                if (realSDmallCurrSeconds < 10) {
                    secondOffsetTime = secondOffsetTime + "0" + realSDmallCurrSeconds;
                } else {
                    secondOffsetTime = secondOffsetTime + realSDmallCurrSeconds;
                }
            } else {
                if (realSDmallCurrMinutes < 10) {
                    secondOffsetTime = secondOffsetTime + "0" + realSDmallCurrMinutes + ":";
                } else {
                    secondOffsetTime = secondOffsetTime + realSDmallCurrMinutes + ":";
                }

                if (realSDmallCurrSeconds < 10) {
                    secondOffsetTime = secondOffsetTime + "0" + realSDmallCurrSeconds;
                } else {
                    secondOffsetTime = secondOffsetTime + realSDmallCurrSeconds;
                }
            }
            secondOffsetTime = secondOffsetTime + secondSuffixStr;
        }


        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
            // Channel 2's seek offset is derived the same way from its slice at the same indices.
            long startTimeOffsetForThirdmall = startTime - taskRecordFileModelsForScr3.get(beginCutFileModelIndexForScr1).getSubList().get(firstFileSliceListIndexForScr1).getBeginTime();
            if (startTimeOffsetForThirdmall <= 0) {
                startTimeOffsetForThirdmall = 0;
            }

            long secondMillis = startTimeOffsetForThirdmall % 1000;
            String secondSuffixStr = "";

            if (secondMillis < 99) {
                secondSuffixStr = ".000";
            } else if (secondMillis < 999) {
                secondSuffixStr = "." + secondMillis / 10;
            }

            startTimeOffsetForThirdmall = (startTimeOffsetForThirdmall - startTimeOffsetForThirdmall % 4) / 1000;

            int realThirdmallSecond = (int) (startTimeOffsetForThirdmall);
            int realThirdmallMinute = 0;
            if (realThirdmallSecond >= 60) {
                realThirdmallMinute = realThirdmallSecond / 60;
                realThirdmallSecond = realThirdmallSecond % 60;
            }


            thirdOffsetTime = "00:";

            if (realThirdmallMinute == 0) {
                thirdOffsetTime = thirdOffsetTime.concat("00:");
                if (realThirdmallSecond < 10) {
                    thirdOffsetTime = thirdOffsetTime + "0" + realThirdmallSecond;
                } else {
                    thirdOffsetTime = thirdOffsetTime + realThirdmallSecond;
                }
            } else {
                if (realThirdmallMinute < 10) {
                    thirdOffsetTime = thirdOffsetTime + "0" + realThirdmallMinute + ":";
                } else {
                    thirdOffsetTime = thirdOffsetTime + realThirdmallMinute + ":";
                }

                if (realThirdmallSecond < 10) {
                    thirdOffsetTime = thirdOffsetTime + "0" + realThirdmallSecond;
                } else {
                    thirdOffsetTime = thirdOffsetTime + realThirdmallSecond;
                }
            }

            thirdOffsetTime = thirdOffsetTime + secondSuffixStr;
        }


        int endCutFileModelIndexForScr1 = -1;
        // Scanning backwards, the test reduces to a group ending at or before endTime or beginning
        // before it; for any group whose begin does not exceed its end, that picks the last group
        // that begins before endTime.
        for (int i = taskRecordFileModelsForScr1.size() - 1; i >= 0; i--) {
            if (taskRecordFileModelsForScr1.get(i).getEndTime() <= endTime
                    || (taskRecordFileModelsForScr1.get(i).getEndTime() > endTime
                    && taskRecordFileModelsForScr1.get(i).getBeginTime() < endTime)) {
                endCutFileModelIndexForScr1 = i;
                break;
            }
        }

        if (endCutFileModelIndexForScr1 == -1) {
            iCloudDownloadCallback.onError(-8, "输入结束时间错误");
            return;
        }

        int lastFileSliceListIndexForScr1 = -1;
        // Same backward search inside the end group: the last slice that begins before endTime.
        for (int i = taskRecordFileModelsForScr1.get(endCutFileModelIndexForScr1).getSubList().size() - 1; i >= 0; i--) {
            if (taskRecordFileModelsForScr1.get(endCutFileModelIndexForScr1).getSubList().get(i).getEndTime() <= endTime
                    || (taskRecordFileModelsForScr1.get(endCutFileModelIndexForScr1).getSubList().get(i).getEndTime() > endTime
                    && taskRecordFileModelsForScr1.get(endCutFileModelIndexForScr1).getSubList().get(i).getBeginTime() < endTime)) {
                lastFileSliceListIndexForScr1 = i;
                break;
            }
        }
        if (lastFileSliceListIndexForScr1 == -1) {
            iCloudDownloadCallback.onError(-9, "输入结束时间错误");
            return;
        }


        // The end cut is measured from the start of the last slice, because -t applies only to
        // that last input. For example, a slice beginning at 240 000 with endTime 265 300 gives 25
        // 300 ms, which is 25 s and formats as "00:00:25". When the range lies in one slice, -ss
        // applies to that same input and -t counts from the seek point instead.
        long lastTimeOffset = endTime - taskRecordFileModelsForScr1.get(endCutFileModelIndexForScr1).getSubList().get(lastFileSliceListIndexForScr1).getBeginTime();
        // Example for the one-slice case: with the slice beginning at 240 000, startTime 250 000
        // and endTime 265 300 give 265 300 − 250 000 = 15 300 ms, so -t becomes 00:00:15.
        if (beginCutFileModelIndexForScr1 == endCutFileModelIndexForScr1 && firstFileSliceListIndexForScr1 == lastFileSliceListIndexForScr1) {
            lastTimeOffset = endTime - Math.max(startTime, taskRecordFileModelsForScr1.get(endCutFileModelIndexForScr1).getSubList().get(lastFileSliceListIndexForScr1).getBeginTime());
        }
        // Only whole seconds are kept and the duration gets no hundredths suffix, so up to 999 ms
        // at the end of the span fall away.
        int realLastSeconds = (int) (lastTimeOffset / 1000);
        int realLastMinutes = 0;
        if (realLastSeconds >= 60) {
            realLastMinutes = realLastSeconds / 60;
            realLastSeconds = realLastSeconds % 60;
        }

        String durationTime = "00:";

        if (realLastMinutes == 0) {
            durationTime = durationTime.concat("00:");
            if (realLastSeconds < 10) {
                durationTime = durationTime + "0" + realLastSeconds;
            } else {
                durationTime = durationTime + realLastSeconds;
            }
        } else {
            if (realLastMinutes < 10) {
                durationTime = durationTime + "0" + realLastMinutes + ":";
            } else {
                durationTime = durationTime + realLastMinutes + ":";
            }

            if (realLastSeconds < 10) {
                durationTime = durationTime + "0" + realLastSeconds;
            } else {
                durationTime = durationTime + realLastSeconds;
            }
        }


        ArrayList<CloudRecordFileModel> taskRecordFileModelsForDownload = new ArrayList<CloudRecordFileModel>();

        // The download list runs from the first cut slice to the last one inclusive, across the
        // start group, every group between, and the end group. Example: a start at group 2 slice 5
        // and an end at group 4 slice 1 take slices 5 onward of group 2, all of group 3, and
        // slices 0 and 1 of group 4.
        if (beginCutFileModelIndexForScr1 == endCutFileModelIndexForScr1) {
            taskRecordFileModelsForDownload.addAll(taskRecordFileModelsForScr1.get(beginCutFileModelIndexForScr1).getSubList().subList(firstFileSliceListIndexForScr1, lastFileSliceListIndexForScr1 + 1));
        } else {
            taskRecordFileModelsForDownload.addAll(taskRecordFileModelsForScr1.get(beginCutFileModelIndexForScr1).getSubList().subList(firstFileSliceListIndexForScr1, taskRecordFileModelsForScr1.get(beginCutFileModelIndexForScr1).getSubList().size()));
            for (int j = beginCutFileModelIndexForScr1 + 1; j < endCutFileModelIndexForScr1; j++) {
                taskRecordFileModelsForDownload.addAll(taskRecordFileModelsForScr1.get(j).getSubList());
            }
            taskRecordFileModelsForDownload.addAll(taskRecordFileModelsForScr1.get(endCutFileModelIndexForScr1).getSubList().subList(0, lastFileSliceListIndexForScr1 + 1));
        }

        ArrayList<String> videoPathList = new ArrayList<>();
        // Presigning failure ends the call with -10 before any FFmpeg run starts.
        if (processRealTimeMp4(taskRecordFileModelsForDownload, videoPathList, needProxy) < 0) {
            iCloudDownloadCallback.onError(-10, "下载失败");
            return;
        }

        // Sums the full lengths of the chosen slices, not the cut span; concatVideoFiles divides
        // encoded time by it to report progress, and the same total is reused for channels 1 and
        // 2.
        long totalTime = 0;
        for (int m = 0; m < taskRecordFileModelsForDownload.size(); m++) {
            long currTime = (taskRecordFileModelsForDownload.get(m).getEndTime() - taskRecordFileModelsForDownload.get(m).getBeginTime());
            totalTime += currTime;
        }


        // Effectively-final copies so the anonymous callbacks can capture them.
        long finalTotalRealSelectTime = totalTime;
        String finalSecondOffsetTime = secondOffsetTime;
        String finalThirdOffsetTime = thirdOffsetTime;

        // Reports 0 before the first FFmpeg run so the caller sees the job start.
        iCloudDownloadCallback.onProcess(0);

        // Single-channel camera: channel 0 is rendered with audio, since the fifth argument true
        // maps audio streams, and the job ends with that run. Neither multi-channel test holds in
        // this branch, so progress is passed on unscaled; any FFmpeg failure becomes -10.
        if (!CameraModelHelp.isDoubleScreenWithFlow(cameraModel) && !CameraModelHelp.isRealThreeScreen(cameraModel)) {
            concatVideoFiles(videoPathList, firstOffsetTime, durationTime, savePath, true, totalTime, new ICloudDownloadCallback() {
                @Override
                public void onSuccess() {
                    ZtLog.getInstance().e(TAG, "下载成功");
                    iCloudDownloadCallback.onSuccess();
                }

                @Override
                public void onError(int newCode, String currMsg) {
                    ZtLog.getInstance().e(TAG, "下载失败");
                    iCloudDownloadCallback.onError(-10, "下载失败");
                }

                @Override
                public void onProcess(double newProcessRate) {
                    if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
                        newProcessRate = newProcessRate * 0.5;
                    } else if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                        newProcessRate = newProcessRate * 0.33;
                    }
                    iCloudDownloadCallback.onProcess(newProcessRate);
                }
            });
            return;
        }


        // Indices and the duration string are captured for the follow-up runs of channels 1 and 2.
        String finalEndTime = durationTime;
        int finalBeginCutFileModelIndexForScr1 = beginCutFileModelIndexForScr1;
        int finalFirstFileSliceListIndexForScr1 = firstFileSliceListIndexForScr1;
        int finalEndCutFileModelIndexForScr1 = endCutFileModelIndexForScr1;
        int finalLastFileSliceListIndexForScr1 = lastFileSliceListIndexForScr1;

        // Multi-channel: channel 0 runs first, with audio, and its progress is scaled into the
        // first half for two channels or the first third for three. Each later channel starts only
        // from the previous run's onSuccess, so one failure stops the chain; those later runs pass
        // false, which maps video only.
        concatVideoFiles(videoPathList, firstOffsetTime, finalEndTime, savePath, true, totalTime, new ICloudDownloadCallback() {
            @Override
            public void onSuccess() {
                if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel) || CameraModelHelp.isRealThreeScreen(cameraModel)) {
                    int newBeginCutFileModelIndexForScr1 = finalBeginCutFileModelIndexForScr1;
                    int finalEndCutFileModelIndexForScr2 = finalEndCutFileModelIndexForScr1;

                    // Channel 1's slices are cut with channel 0's group and slice indices, index
                    // for index.
                    ArrayList<CloudRecordFileModel> currScr2TaskRecordFileModelsForDownload = taskRecordFileModelsForScr2.get(newBeginCutFileModelIndexForScr1).getSubList();
                    ArrayList<CloudRecordFileModel> secondTaskRecordFileModelsForDownload = new ArrayList<CloudRecordFileModel>();
                    if (newBeginCutFileModelIndexForScr1 == finalEndCutFileModelIndexForScr2) {
                        secondTaskRecordFileModelsForDownload.addAll(currScr2TaskRecordFileModelsForDownload.subList(finalFirstFileSliceListIndexForScr1, finalLastFileSliceListIndexForScr1 + 1));
                    } else {
                        secondTaskRecordFileModelsForDownload.addAll(taskRecordFileModelsForScr2.get(newBeginCutFileModelIndexForScr1).getSubList().subList(finalFirstFileSliceListIndexForScr1, taskRecordFileModelsForScr2.get(finalBeginCutFileModelIndexForScr1).getSubList().size()));
                        for (int j = finalBeginCutFileModelIndexForScr1 + 1; j < finalEndCutFileModelIndexForScr1; j++) {
                            secondTaskRecordFileModelsForDownload.addAll(taskRecordFileModelsForScr2.get(j).getSubList());
                        }
                        secondTaskRecordFileModelsForDownload.addAll(taskRecordFileModelsForScr2.get(finalEndCutFileModelIndexForScr1).getSubList().subList(0, finalLastFileSliceListIndexForScr1 + 1));
                    }


                    ArrayList<String> videoPathList2 = new ArrayList<>();
                    if (processRealTimeMp4(secondTaskRecordFileModelsForDownload, videoPathList2, needProxy) < 0) {
                        iCloudDownloadCallback.onError(-11, "第二路下载失败");
                        return;
                    }

                    // Output lands next to savePath: a.mp4 becomes a_2.mp4.
                    String secondSavePath = savePath.replace(".mp4", "_2.mp4");
                    // Channel 1 seeks with its own offset but reuses channel 0's -t duration and
                    // slice total.
                    concatVideoFiles(videoPathList2, finalSecondOffsetTime, finalEndTime, secondSavePath, false, finalTotalRealSelectTime, new ICloudDownloadCallback() {
                        @Override
                        public void onSuccess() {

                            if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                                int newBeginCutFileModelIndexForScr1 = finalBeginCutFileModelIndexForScr1;
                                int finalEndCutFileModelIndexForScr2 = finalEndCutFileModelIndexForScr1;

                                // Channel 2 repeats the channel 1 steps with its own list, its own
                                // seek offset, the _3.mp4 path and error code -12.
                                ArrayList<CloudRecordFileModel> currScr3TaskRecordFileModelsForDownload = taskRecordFileModelsForScr3.get(newBeginCutFileModelIndexForScr1).getSubList();
                                ArrayList<CloudRecordFileModel> secondTaskRecordFileModelsForDownload = new ArrayList<CloudRecordFileModel>();
                                if (newBeginCutFileModelIndexForScr1 == finalEndCutFileModelIndexForScr2) {
                                    secondTaskRecordFileModelsForDownload.addAll(currScr3TaskRecordFileModelsForDownload.subList(finalFirstFileSliceListIndexForScr1, finalLastFileSliceListIndexForScr1 + 1));
                                } else {
                                    secondTaskRecordFileModelsForDownload.addAll(taskRecordFileModelsForScr3.get(newBeginCutFileModelIndexForScr1).getSubList().subList(finalFirstFileSliceListIndexForScr1, taskRecordFileModelsForScr3.get(finalBeginCutFileModelIndexForScr1).getSubList().size()));
                                    for (int j = finalBeginCutFileModelIndexForScr1 + 1; j < finalEndCutFileModelIndexForScr1; j++) {
                                        secondTaskRecordFileModelsForDownload.addAll(taskRecordFileModelsForScr3.get(j).getSubList());
                                    }
                                    secondTaskRecordFileModelsForDownload.addAll(taskRecordFileModelsForScr3.get(finalEndCutFileModelIndexForScr1).getSubList().subList(0, finalLastFileSliceListIndexForScr1 + 1));
                                }


                                ArrayList<String> videoPathList3 = new ArrayList<>();
                                if (processRealTimeMp4(secondTaskRecordFileModelsForDownload, videoPathList3, needProxy) < 0) {
                                    iCloudDownloadCallback.onError(-12, "第三路下载失败");
                                    return;
                                }
                                String thirdSavePath = savePath.replace(".mp4", "_3.mp4");

                                concatVideoFiles(videoPathList3, finalThirdOffsetTime, finalEndTime, thirdSavePath, false, finalTotalRealSelectTime, new ICloudDownloadCallback() {
                                    @Override
                                    public void onSuccess() {
                                        ZtLog.getInstance().e(TAG, "下载成功");
                                        iCloudDownloadCallback.onSuccess();
                                    }

                                    @Override
                                    public void onError(int code, String msg) {
                                        ZtLog.getInstance().e(TAG, "第三路下载失败");
                                        iCloudDownloadCallback.onError(-12, "第三路下载失败");
                                    }

                                    @Override
                                    public void onProcess(double processRate) {
                                        // The third run covers 0.66 to 0.99, after the first run's
                                        // 0 to 0.33 and the second's 0.33 to 0.66.
                                        processRate = processRate * 0.33 + 0.66;
                                        iCloudDownloadCallback.onProcess(processRate);
                                    }
                                });
                            } else {
                                ZtLog.getInstance().e(TAG, "下载成功");
                                iCloudDownloadCallback.onSuccess();
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            ZtLog.getInstance().e(TAG, "第二路下载失败");
                            iCloudDownloadCallback.onError(-11, "第二路下载失败");
                        }

                        @Override
                        public void onProcess(double processRate) {
                            if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
                                // For two channels the second run covers 0.5 to 1.0; for three it
                                // covers 0.33 to 0.66.
                                processRate = processRate * 0.5 + 0.5;
                            } else if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                                processRate = processRate * 0.33 + 0.33;
                            } else {
                                return;
                            }
                            iCloudDownloadCallback.onProcess(processRate);
                        }
                    });

                } else {
                    ZtLog.getInstance().e(TAG, "下载成功");
                    iCloudDownloadCallback.onSuccess();
                }
            }

            @Override
            public void onError(int newCode, String currMsg) {
                ZtLog.getInstance().e(TAG, "下载失败");
                iCloudDownloadCallback.onError(-10, "下载失败");
            }

            @Override
            public void onProcess(double newProcessRate) {
                if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
                    newProcessRate = newProcessRate * 0.5;
                } else if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                    newProcessRate = newProcessRate * 0.33;
                }
                iCloudDownloadCallback.onProcess(newProcessRate);
            }
        });
    }


    /**
     * 用 FFmpeg 拼接视频链接并从 startTime 开始截取,输出到 savePath
     */
    private void concatVideoFiles(ArrayList<String> videoPathList, String startTime, String totalTime, @NonNull String savePath, boolean needProxy, long totalRealSelectTime, @NonNull ICloudDownloadCallback iCloudDownloadCallback) {
        // Builds one FFmpeg command that opens every URL as an input, seeks in the first, limits
        // the last with -t, joins them with the concat filter and encodes H.264 at 15 fps and 2000
        // kbit/s. Progress has two phases: while inputs open, matching log lines add a step up to
        // 50 %; afterwards statistics fill the rest in proportion to encoded time over
        // totalRealSelectTime. The parameter named needProxy only decides whether audio is mapped
        // and encoded as AAC.
        int videoPathListSize = videoPathList.size();

        // Fewer inputs get a bigger step so the opening phase still shows movement: 12 inputs use
        // 2.0 each and reach 24 % once all are open, while 50 inputs use 1.0 and hit the 50 % cap.
        String stepRateStr = "3.0";
        if (videoPathListSize <= 10) {
            stepRateStr = "3.0";
        } else if (videoPathListSize <= 20) {
            stepRateStr = "2.0";
        } else if (videoPathListSize <= 30) {
            stepRateStr = "1.3";
        } else if (videoPathListSize <= 40) {
            stepRateStr = "1.2";
        } else {
            stepRateStr = "1.0";
        }

        double stepRate = Double.parseDouble(stepRateStr);

        // A one-element array, so the log and statistics lambdas can share and update the progress
        // reached while opening inputs.
        double[] currRate = {0};

        List<String> args = new ArrayList<>();
        args.add("-protocol_whitelist");
        args.add("tls,tcp,file,http,https");
        String subStr = "";
        for (int j = 0; j < videoPathList.size(); j++) {
            // -ss sits before the first -i, so it seeks only in the first input: the clip start.
            if (j == 0) {
                args.add("-ss");
                args.add(startTime);
            }
            // -t also sits before its -i, so it limits how much of the last input is read rather
            // than the output length; with a single input both -ss and -t apply to that input.
            if (j == videoPathList.size() - 1) {
                args.add("-t");
                args.add(totalTime);
            }
            args.add("-i");
            args.add(videoPathList.get(j));
            subStr += "[";
            subStr = subStr + j;
            // Each input contributes [j:v], or [j:v:0][j:a:0] with audio, so three inputs with
            // audio give [0:v:0][0:a:0][1:v:0][1:a:0][2:v:0][2:a:0] before concat=n=3:v=1:a=1.
            // With audio mapped, every input must carry an audio stream for the filter graph to
            // build.
            if (needProxy) {
                subStr = subStr + ":v:0][" + j + ":a:0]";
            } else {
                subStr = subStr + ":v]";
            }
        }

        args.add("-r");
        args.add("15");
        args.add("-filter_complex");
        if (needProxy) {
            args.add(subStr + "concat=n=" + videoPathList.size() + ":v=1:a=1[v][a]");
            args.add("-map");
            args.add("[v]");
            args.add("-map");
            args.add("[a]");
            args.add("-b:v");
            args.add("2000k");
            args.add("-c:v");
            args.add("libx264");
            args.add("-c:a");
            args.add("aac");
        } else {
            args.add(subStr + "concat=n=" + videoPathList.size() + ":v=1[v]");
            args.add("-map");
            args.add("[v]");
            args.add("-b:v");
            args.add("2000k");
            args.add("-c:v");
            args.add("libx264");
        }
        args.add(savePath);
        args.add("-timeout");
        args.add("600000");

        ZtLog.getInstance().e(TAG, "conCatVideoFile command = " + String.join(" ", args));

        double finalStepRate = stepRate;

        FFmpegKit.executeWithArgumentsAsync(args.toArray(new String[0]), session -> handleDownloadSession(iCloudDownloadCallback, session), log -> {
            ZtLog.getInstance().e(TAG, String.format("FFmpeg  CALLED WHEN SESSION PRINTS LOGS --> %s", log));
            // FFmpeg's banner for each opened input names its source after the word from; only
            // sources whose URL carries AWSAccessKeyId match, and each match adds one step.
            if (log.getMessage().contains("from") && log.getMessage().contains("AWSAccessKeyId")) {
                currRate[0] += finalStepRate;
                if (currRate[0] >= 50) {
                    currRate[0] = 50.0;
                }
                iCloudDownloadCallback.onProcess(currRate[0] / 100.0);
            }
        }, statistics -> {
            // Example: with 24 % reached while opening and statistics at half of
            // totalRealSelectTime, progress is (76 × 0.5 + 24) / 100 = 0.62, rising toward 1 as
            // encoding proceeds.
            double rate = statistics.getTime() / totalRealSelectTime;
            iCloudDownloadCallback.onProcess((100.0 - currRate[0]) * rate / 100.0 + currRate[0] / 100.0);
            ZtLog.getInstance().e(TAG, String.format("FFmpeg  CALLED WHEN SESSION GENERATES STATISTICS --> %s", statistics));
        });

    }

    /**
     * FFmpegKit.cancel() without a session id cancels every running session, so a running cover
     * snapshot stops as well; each cancelled run then finishes through its completion callback
     * with a non-zero code and reaches onError.
     */
    @Override
    public void stopCatVideFile() {
        FFmpegKit.cancel();
    }

    /**
     * Log and statistics sinks for snapCoverImage, which only writes them to the log and reports
     * no progress.
     */
    static void onFFmpegLog(com.arthenica.ffmpegkit.Log log) {
        ZtLog.getInstance().e(TAG, String.format("FFmpeg  CALLED WHEN SESSION PRINTS LOGS --> %s", log));
    }

    static void onFFmpegStatistics(Statistics statistics) {
        ZtLog.getInstance().e(TAG, String.format("FFmpeg  CALLED WHEN SESSION GENERATES STATISTICS --> %s", statistics));
    }



    /**
     * Same decision as handleResultSession, but a null callback is tolerated.
     */
    public static void handleDownloadSession(ICloudDownloadCallback newICloudDownloadCallback, FFmpegSession session) {
        ZtLog.getInstance().e(TAG, String.format("FFmpeg process exited with state %s and rc %s.%s", session.getState(), session.getReturnCode(), session.getFailStackTrace()));
        if (newICloudDownloadCallback != null) {
            if (session.getReturnCode().getValue() == 0) {
                newICloudDownloadCallback.onSuccess();
            } else {
                newICloudDownloadCallback.onError(session.getReturnCode().getValue(), session.getFailStackTrace());
            }
        }
    }

    /**
     * The platform requests share one shape: the request runs on the io scheduler and results
     * arrive on the Android main thread. Code 200 in the body means success; any other code goes
     * to onError with the server's code and message, and an error raised by the Observable itself
     * goes to onError with the fixed code 10191010 and the exception text. The Disposable is not
     * kept, and the callback is used without a null check.
     */
    @Override
    public void checkIsCloudNew(String deviceId, IDeviceIsCloudNewCallback iDeviceIsCloudNewCallback) {
        ZtLog.getInstance().d(TAG, "<checkIsCloudNew>");
        PlatformManager.getRequestService().checkIsCloudNew(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceIsCloudNewRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onNext(GetDeviceIsCloudNewRes baseResponse) {
                        ZtLog.getInstance().d(TAG, "<checkIsCloudNew> res=" + baseResponse);
                        if (baseResponse.getCode() == 200) {
                            iDeviceIsCloudNewCallback.onSuccess(baseResponse.getData());
                        } else {
                            iDeviceIsCloudNewCallback.onError(baseResponse.getCode(), baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<checkIsCloudNew> res=" + e);
                        iDeviceIsCloudNewCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same shape as checkIsCloudNew; the response data goes to the callback unchanged.
     */
    @Override
    public void checkTrialPackage(String deviceId, IDeviceCheckTrialCallback iDeviceCheckTrialCallback) {
        ZtLog.getInstance().d(TAG, "<checkTrialPackage>");
        PlatformManager.getRequestService().checkTrialPackage(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceCheckTrialRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onNext(GetDeviceCheckTrialRes baseResponse) {
                        ZtLog.getInstance().d(TAG, "<checkTrialPackage> res=" + baseResponse);
                        if (baseResponse.getCode() == 200) {
                            iDeviceCheckTrialCallback.onSuccess(baseResponse.getData());
                        } else {
                            iDeviceCheckTrialCallback.onError(baseResponse.getCode(), baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<checkTrialPackage> res=" + e);
                        iDeviceCheckTrialCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * uid, packageId and payType travel together in one CreateOrderReq; on code 200 the callback
     * receives the response data.
     */
    @Override
    public void createCloudOrder(String uid, int packageId, int payType, CreateCloudOrderCallback createCloudOrderCallback) {
        ZtLog.getInstance().d(TAG, "<createCloudOrder> uid=" + uid);
        PlatformManager.getRequestService().createOrder(new CreateOrderReq(uid, packageId, payType))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateOrderRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onNext(CreateOrderRes baseResponse) {
                        ZtLog.getInstance().d(TAG, "<createCloudOrder> res=" + baseResponse);
                        if (baseResponse.getCode() == 200) {
                            createCloudOrderCallback.onSuccess(baseResponse.getData());
                        } else {
                            createCloudOrderCallback.onError(baseResponse.getCode(), baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<createCloudOrder> res=" + e);
                        createCloudOrderCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Returns the record listing for one camera and day. With no usable cache it fetches and
     * stores the result; with a cache it serves it directly once a request has been recorded at or
     * after the end of that day, and otherwise fetches again, merges into the cache and stores the
     * merge. Unlike the platform requests, results are observed on the io scheduler, so callbacks
     * run off the main thread; the callback may be null.
     */
    @Override
    public void getBatchCloudRecord(Application application, GetDeviceListRes.CameraModel cameraModel, String date, long timestamp, String nonce, String secretKey, IBatchCloudVideoListCallback iCloudVideoListCallback) {
        String uidData;
        String newSecretKey;
        // A null or empty key falls back to ZtAppSdk.cloudSecretKey for signing.
        if (secretKey == null || secretKey.isEmpty()) {
            newSecretKey = ZtAppSdk.cloudSecretKey;
        } else {
            newSecretKey = secretKey;
        }

        // Multi-channel cameras are queried per channel with _0, _1 and _2 suffixes joined by
        // commas, so uid A on a three-channel camera becomes A_0,A_1,A_2; the same string is what
        // gets signed.
        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
            uidData = cameraModel.getUid() + "_0," + cameraModel.getUid() + "_1," + cameraModel.getUid() + "_2";
        } else if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
            uidData = cameraModel.getUid() + "_0," + cameraModel.getUid() + "_1";
        } else {
            uidData = cameraModel.getUid();
        }

        ZtLog.getInstance().e(TAG, "<getBatchCloudRecord> uid=" + uidData);

        // The cache key is the bare uid, not uidData, so one row covers every channel of the
        // camera for that date.
        CloudLoadModel cloudLoadModel = LitePal.where("uid = ? and date = ?", cameraModel.getUid(), date).findFirst(CloudLoadModel.class);


        if (cloudLoadModel == null
                || cloudLoadModel.getJsonDataPath() == null
                || cloudLoadModel.getJsonDataPath().isEmpty()) {
            ZtLog.getInstance().e(TAG, "<getCloudVideoList> 没有本地数据");
            //网络请求
            long requestTime = lastRequestTime = System.currentTimeMillis() - 60000;
            // The stored request time is 60 s earlier than the request itself; the cache counts a
            // day as complete once that time reaches the next midnight, so a fetch made in the
            // first minute after midnight still leads to one more fetch on the next call.
            PlatformManager.getRequestService().getBatchCloudRecordV2(cameraModel.getCloudHost(), uidData, date, timestamp, nonce, SignUtils.getCloudSign(uidData, date, String.valueOf(timestamp), nonce, newSecretKey))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Observer<GetBatchCloudRecordRes>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(GetBatchCloudRecordRes getBatchCloudRecordRes) {
                            ZtLog.getInstance().e(TAG, "<getBatchCloudRecord> res=" + getBatchCloudRecordRes);
                            // This service reports success as code 0, unlike the 200 that the
                            // platform requests use.
                            if (getBatchCloudRecordRes.getCode() == 0) {

                                Gson gson = new Gson();
                                String jsonStr = gson.toJson(getBatchCloudRecordRes.getData());
                                String jsonDataPath;
                                // Every write uses a new name built from date and the current
                                // time, in a folder named after the uid under the app's external
                                // files directory.
                                String fileName = date + "_" + System.currentTimeMillis() + ".txt";
                                jsonDataPath = application.getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid() + "/" + fileName;
                                FileUtils.createFileByDeleteOldFile(jsonDataPath);
                                FileIOUtils.writeFileFromString(jsonDataPath, jsonStr, false);

                                CloudLoadModel newCloudLoadModel = new CloudLoadModel();
                                newCloudLoadModel.setUid(cameraModel.getUid());
                                newCloudLoadModel.setDate(date);
                                newCloudLoadModel.setJsonDataPath(jsonDataPath);
                                newCloudLoadModel.setLastRequestTime(requestTime);
                                // save() inserts a new row in this branch; the other two branches
                                // update the row they loaded.
                                newCloudLoadModel.save();

                                if (iCloudVideoListCallback != null) {
                                    iCloudVideoListCallback.onSuccess(getBatchCloudRecordRes.getData());
                                }
                            } else {
                                if (iCloudVideoListCallback != null) {
                                    iCloudVideoListCallback.onError(getBatchCloudRecordRes.getCode(), getBatchCloudRecordRes.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ZtLog.getInstance().e(TAG, "<getBatchCloudRecord> res=" + e.toString());
                            if (iCloudVideoListCallback != null) {
                                iCloudVideoListCallback.onError(10191010, e.toString());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else {
            ZtLog.getInstance().e(TAG, "<getCloudVideoList> 有本地数据");
            Gson gson = new Gson();
            String file2String = FileIOUtils.readFile2String(cloudLoadModel.getJsonDataPath());
            ZtLog.getInstance().e(TAG, file2String == null ? "file2String == null" : "file2String length=" + file2String.length());
            BatchServerRecordModel finalServerRecordModel = file2String != null ? gson.fromJson(file2String, BatchServerRecordModel.class) : null;

            ZtLog.getInstance().e(TAG, "<getCloudVideoList> from database onSuccess size=" + finalServerRecordModel);

            // A cache whose file is missing or empty, or that decodes without servers or record
            // lists, is handled like no cache: fetched again, the old file deleted and the
            // existing row pointed at the new file.
            if (finalServerRecordModel == null
                    || finalServerRecordModel.getCloudServer() == null
                    || finalServerRecordModel.getRecordFile() == null
                    || finalServerRecordModel.getCloudServer().isEmpty()
                    || finalServerRecordModel.getRecordFile().isEmpty()) {
                //网络请求
                long requestTime = lastRequestTime = System.currentTimeMillis() - 60000;
                PlatformManager.getRequestService().getBatchCloudRecordV2(cameraModel.getCloudHost(), uidData, date, timestamp, nonce, SignUtils.getCloudSign(uidData, date, String.valueOf(timestamp), nonce, newSecretKey))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Observer<GetBatchCloudRecordRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(GetBatchCloudRecordRes getBatchCloudRecordRes) {
                                ZtLog.getInstance().e(TAG, "<getBatchCloudRecord> res=" + getBatchCloudRecordRes);
                                if (getBatchCloudRecordRes.getCode() == 0) {
                                    FileUtils.delete(cloudLoadModel.getJsonDataPath());

                                    Gson gson = new Gson();
                                    String jsonStr = gson.toJson(getBatchCloudRecordRes.getData());
                                    String jsonDataPath;
                                    String fileName = date + "_" + System.currentTimeMillis() + ".txt";
                                    jsonDataPath = application.getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid() + "/" + fileName;
                                    FileUtils.createFileByDeleteOldFile(jsonDataPath);
                                    FileIOUtils.writeFileFromString(jsonDataPath, jsonStr, false);

                                    cloudLoadModel.setUid(cameraModel.getUid());
                                    cloudLoadModel.setDate(date);
                                    cloudLoadModel.setJsonDataPath(jsonDataPath);
                                    cloudLoadModel.setLastRequestTime(requestTime);
                                    cloudLoadModel.save();

                                    if (iCloudVideoListCallback != null) {
                                        iCloudVideoListCallback.onSuccess(getBatchCloudRecordRes.getData());
                                    }
                                } else {
                                    if (iCloudVideoListCallback != null) {
                                        iCloudVideoListCallback.onError(getBatchCloudRecordRes.getCode(), getBatchCloudRecordRes.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().e(TAG, "<getBatchCloudRecord> res=" + e.toString());
                                if (iCloudVideoListCallback != null) {
                                    iCloudVideoListCallback.onError(10191010, e.toString());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                return;
            }

            //存在本地数据,判断是否需要再次获取最新数据
            Date currDate = parseDate(date);
            // parseDate gives the start of date in the device's default time zone, and adding 24 h
            // gives the start of the next day. Example: a fetch made 90 s after that point stored
            // a time 30 s past it, so the cached listing is returned with no request.
            long currTime = currDate.getTime();
            long tomorrowTime = currTime + 24 * 60 * 60 * 1000;
            if (cloudLoadModel.getLastRequestTime() >= tomorrowTime) {
                //已经无需再次获取
                if (iCloudVideoListCallback != null) {
                    iCloudVideoListCallback.onSuccess(finalServerRecordModel);
                }
                ZtLog.getInstance().e(TAG, "<getCloudVideoList> 已包含选中时间所有数据");
                return;
            }


            //网络请求
            long requestTime = lastRequestTime = System.currentTimeMillis() - 60000;
            PlatformManager.getRequestService().getBatchCloudRecordV2(cameraModel.getCloudHost(), uidData, date, timestamp, nonce, SignUtils.getCloudSign(uidData, date, String.valueOf(timestamp), nonce, newSecretKey))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Observer<GetBatchCloudRecordRes>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(GetBatchCloudRecordRes getBatchCloudRecordRes) {
                            ZtLog.getInstance().e(TAG, "<getBatchCloudRecord> res=" + getBatchCloudRecordRes);
                            if (getBatchCloudRecordRes.getCode() == 0) {
                                // The channel count picks the merge shape; the cached model is
                                // changed in place on the io thread before being written back.
                                if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                                    mergeRecordFiles(finalServerRecordModel, getBatchCloudRecordRes.getData(), 2);
                                } else if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
                                    mergeRecordFiles(finalServerRecordModel, getBatchCloudRecordRes.getData(), 1);
                                } else {
                                    mergeRecordFiles(finalServerRecordModel, getBatchCloudRecordRes.getData(), 0);
                                }

                                // The old file is deleted first and the merged listing written to
                                // a new file, whose path the row then stores.
                                FileUtils.delete(cloudLoadModel.getJsonDataPath());


                                Gson gson = new Gson();
                                String jsonStr = gson.toJson(finalServerRecordModel);
                                String jsonDataPath;

                                String fileName = date + "_" + System.currentTimeMillis() + ".txt";
                                jsonDataPath = application.getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid() + "/" + fileName;
                                FileUtils.createFileByDeleteOldFile(jsonDataPath);
                                FileIOUtils.writeFileFromString(jsonDataPath, jsonStr, false);

                                cloudLoadModel.setUid(cameraModel.getUid());
                                cloudLoadModel.setDate(date);
                                cloudLoadModel.setJsonDataPath(jsonDataPath);
                                cloudLoadModel.setLastRequestTime(requestTime);
                                cloudLoadModel.save();

                                // The callback receives the fresh server listing, while the merged
                                // model is what goes to disk and what later calls serve from
                                // cache.
                                if (iCloudVideoListCallback != null) {
                                    iCloudVideoListCallback.onSuccess(getBatchCloudRecordRes.getData());
                                }
                            } else {
                                if (iCloudVideoListCallback != null) {
                                    iCloudVideoListCallback.onError(getBatchCloudRecordRes.getCode(), getBatchCloudRecordRes.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ZtLog.getInstance().e(TAG, "<getBatchCloudRecord> res=" + e.toString());
                            if (iCloudVideoListCallback != null) {
                                iCloudVideoListCallback.onError(10191010, e.toString());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }


    }

    /**
     * Page number and page size are passed through as given inside GetOrderListReq.
     */
    @Override
    public void getCloudOrderList(String uid, int currPage, int pageSize, ICloudOrderListCallback iCloudOrderListCallback) {
        ZtLog.getInstance().d(TAG, "<getCloudOrderList> uid=" + uid);
        PlatformManager.getRequestService().getOrderList(new GetOrderListReq(uid, currPage, pageSize))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetOrderListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onNext(GetOrderListRes baseResponse) {
                        ZtLog.getInstance().d(TAG, "<getCloudOrderList> res=" + baseResponse);
                        if (baseResponse.getCode() == 200) {
                            iCloudOrderListCallback.onSuccess(baseResponse.getData());
                        } else {
                            iCloudOrderListCallback.onError(baseResponse.getCode(), baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getCloudOrderList> res=" + e);
                        iCloudOrderListCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getCloudStatus(String deviceId, ICloudStatusCallback iCloudStatusCallback) {
        ZtLog.getInstance().d(TAG, "<getCloudStatus>");
        PlatformManager.getRequestService().getCloudStatus(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetCloudStatusRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onNext(GetCloudStatusRes baseResponse) {
                        ZtLog.getInstance().d(TAG, "<getCloudStatus> res=" + baseResponse);
                        if (baseResponse.getCode() == 200) {
                            iCloudStatusCallback.onSuccess(baseResponse.getData());
                        } else {
                            iCloudStatusCallback.onError(baseResponse.getCode(), baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getCloudStatus> res=" + e);
                        iCloudStatusCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getCurrentCloud(String deviceId, CurrentCloudCallback currentCloudCallback) {
        ZtLog.getInstance().d(TAG, "<getCurrentCloud> uid=" + deviceId);
        PlatformManager.getRequestService().getCurrentDevicePackage(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetCurrentDevicePackageRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onNext(GetCurrentDevicePackageRes baseResponse) {
                        ZtLog.getInstance().d(TAG, "<getCurrentCloud> res=" + baseResponse);
                        if (baseResponse.getCode() == 200) {
                            currentCloudCallback.onSuccess(baseResponse.getData());
                        } else {
                            currentCloudCallback.onError(baseResponse.getCode(), baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getCurrentCloud> res=" + e);
                        currentCloudCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The whole id list goes out in one request and the response data comes back as one object.
     */
    @Override
    public void getDeviceCloud(List<String> deviceIdList, IDeviceCloudCallback iDeviceCloudCallback) {
        ZtLog.getInstance().d(TAG, "<getDeviceCloud> uid=" + deviceIdList);
        PlatformManager.getRequestService().getDevicesPackage(deviceIdList)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDevicesCloudRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onNext(GetDevicesCloudRes baseResponse) {
                        ZtLog.getInstance().d(TAG, "<getDeviceCloud> res=" + baseResponse);
                        if (baseResponse.getCode() == 200) {
                            iDeviceCloudCallback.onSuccess(baseResponse.getData());
                        } else {
                            iDeviceCloudCallback.onError(baseResponse.getCode(), baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getDeviceCloud> res=" + e);
                        iDeviceCloudCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getPackageList(PackageListCallback packageListCallback) {
        ZtLog.getInstance().d(TAG, "<getPackageList>");
        PlatformManager.getRequestService().getPackageList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetPackageListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onNext(GetPackageListRes baseResponse) {
                        ZtLog.getInstance().d(TAG, "<getPackageList> res=" + baseResponse);
                        if (baseResponse.getCode() == 200) {
                            packageListCallback.onSuccess(baseResponse.getData());
                        } else {
                            packageListCallback.onError(baseResponse.getCode(), baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getPackageList> res=" + e);
                        packageListCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * On code 200 only getIsPay() from the response data is passed on, through an int callback.
     */
    @Override
    public void getPayResult(String orderId, IIntCallback callback) {
        ZtLog.getInstance().d(TAG, "<getPayResult> orderId=" + orderId);
        PlatformManager.getRequestService().getPayResult(new GetPayResultReq(orderId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetPayResultRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onNext(GetPayResultRes baseResponse) {
                        ZtLog.getInstance().d(TAG, "<getPayResult> res=" + baseResponse);
                        if (baseResponse.getCode() == 200) {
                            callback.onSuccess(baseResponse.getData().getIsPay());
                        } else {
                            callback.onError(baseResponse.getCode(), baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getPayResult> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The trial order carries no data back; only the response code decides between onSuccess and
     * onError.
     */
    @Override
    public void orderTrialPackage(String uid, IResultCallback iResultCallback) {
        ZtLog.getInstance().d(TAG, "<orderTrialPackage>");
        PlatformManager.getRequestService().orderTrialPackage(new CreateTrialOrderReq(uid))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetTrialOrderRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onNext(GetTrialOrderRes baseResponse) {
                        ZtLog.getInstance().d(TAG, "<orderTrialPackage> res=" + baseResponse);
                        if (baseResponse.getCode() == 200) {
                            iResultCallback.onSuccess();
                        } else {
                            iResultCallback.onError(baseResponse.getCode(), baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<orderTrialPackage> res=" + e);
                        iResultCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Signs uid, date, an empty timestamp and cloudId, which sits where getBatchCloudRecord passes
     * the nonce, with the given key or, when that is null or empty, ZtAppSdk.cloudSecretKey. Like
     * getBatchCloudRecord it treats code 0 as success, but it delivers results on the main thread.
     */
    @Override
    public void getCloudMonthRecord(String cloudHost, String uid, String date, String cloudId, String cloudSecretKey, IIntArrayListCallback iCloudVideoListCallback) {
        ZtLog.getInstance().e(TAG, "<getCloudMonthRecord> uid=" + uid + "date=" + date);
        String cloudSign;
        if (cloudSecretKey == null || cloudSecretKey.isEmpty()) {
            cloudSign = SignUtils.getCloudSign(uid, date, "", cloudId, ZtAppSdk.cloudSecretKey);
        } else {
            cloudSign = SignUtils.getCloudSign(uid, date, "", cloudId, cloudSecretKey);
        }

        PlatformManager.getRequestService().getCloudMonthRecord(cloudHost, uid, date, cloudId, cloudSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetCloudMonthRecordRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetCloudMonthRecordRes getCloudMonthRecordRes) {
                        ZtLog.getInstance().e(TAG, "<getCloudMonthRecord> res=" + getCloudMonthRecordRes);
                        if (getCloudMonthRecordRes.getCode() == 0) {
                            iCloudVideoListCallback.onSuccess(getCloudMonthRecordRes.getData());
                        } else {
                            iCloudVideoListCallback.onError(getCloudMonthRecordRes.getCode(), getCloudMonthRecordRes.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getCloudMonthRecord> res=" + e.toString());
                        iCloudVideoListCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Parses yyyy-MM-dd with the calling thread's formatter and returns null when the text cannot
     * be parsed.
     */
    private Date parseDate(String dateStr) {
        try {
            return dateFormat.get().parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }
}
