package app.viewmodel;

import androidx.appcompat.app.MatrimonyCountRepository;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SharedStateViewModel extends ViewModel {
    public MatrimonyCountRepository repository;

    /**
     * Each call sets the shared value to null before returning that same object.
     */
    public final MutableLiveData getSharedData() {
        // lazily create the shared holder instance
        if (MatrimonyCountRepository.instance == null) {
            MatrimonyCountRepository.instance = new MatrimonyCountRepository();
        }
        repository = MatrimonyCountRepository.instance;
        repository.countData.setValue(null);
        System.out.println("=====ddd " + repository.countData);

        return repository.countData;
    }

}
