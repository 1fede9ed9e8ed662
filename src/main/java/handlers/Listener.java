/*
 * Applies one package-page response to FragmentPackageDetail's list, refresh layout and status
 * layout. On code 200 a first page replaces the list, rows are appended and load-more follows
 * hasNextPage; other codes and stream errors show a message. Both paths end by finishing the
 * refresh.
 */
package handlers;

import com.lanberen.qsw.fragment.FragmentPackageDetail;
import com.lanberen.qsw.http.BaseResponse;
import com.lanberen.qsw.model.PackageDetailEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import network.NetworkUtil;

/**
 * Fills FragmentPackageDetail's list from a package page (kind 0 by iccid, 1 by device id).
 */
public class Listener implements Observer<BaseResponse<PackageDetailEntity>> {
    public final FragmentPackageDetail fragment;
    public final int kind;

    public Listener(FragmentPackageDetail fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<PackageDetailEntity> response) {
        fragment.binding.statusLayout.hideAll();
        if (response.getCode() == 200) {
            // Only page 1 clears old rows, so later pages append; the adapter is told at once so
            // cleared rows leave the view even when the page brings none.
            if (fragment.page == 1) {
                fragment.items.clear();
                fragment.packageAdapter.notifyDataSetChanged();
            }
            PackageDetailEntity entity = response.getData();
            if (entity != null) {
                fragment.binding.refreshLayout.setEnableLoadMore(entity.isHasNextPage());
                if (entity.getRows() != null && entity.getRows().size() > 0) {
                    fragment.items.addAll(entity.getRows());
                    fragment.packageAdapter.notifyDataSetChanged();
                }
            }
            // Checked after appending, so a first page with no rows, or with no data at all, ends
            // on the empty state.
            if (fragment.items.size() == 0) {
                fragment.binding.statusLayout.showEmpty();
            }
        } else {
            fragment.showError(response.getMsg());
        }
        FragmentPackageDetail.finishRefresh(fragment);
    }

    @Override
    public void onError(Throwable e) {
        fragment.showError(e.getMessage());
        // The full-screen error appears only when offline with nothing listed; otherwise
        // showError's message is enough and the status layout is cleared so listed rows stay
        // visible.
        if (!NetworkUtil.isNetworkAvailable(fragment.getContext()) && fragment.items.size() == 0) {
            fragment.binding.statusLayout.showError();
        } else {
            fragment.binding.statusLayout.hideAll();
        }
        FragmentPackageDetail.finishRefresh(fragment);
    }

    @Override
    public void onComplete() {
    }
}
